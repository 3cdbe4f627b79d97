/*
 * Shared singleton provider that hands out FactoryProduct objects through javax.inject.
 */
package app.factory2;

import javax.inject.Provider;

public final class InstanceSupplier implements Provider {
    public static final InstanceSupplier instance = new InstanceSupplier();

    /**
     * Builds a new FactoryProduct on each call and caches nothing.
     */
    @Override
    public final Object get() { return new FactoryProduct(); }
}
