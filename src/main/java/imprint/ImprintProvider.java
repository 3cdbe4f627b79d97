/*
 * Stateless singleton factory: every binding uses INSTANCE, and each get() creates a new
 * ImprintFile.
 */
package imprint;

import app.imprint.ImprintFile;

import dagger.internal.Factory;

/**
 * Builds the imprint screen's view model.
 */
public final class ImprintProvider implements Factory {
    public static final ImprintProvider INSTANCE = new ImprintProvider();

    @Override
    public Object get() {
        return new ImprintFile();
    }
}
