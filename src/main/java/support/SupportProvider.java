/*
 * A stateless factory used through its single INSTANCE. Every get returns a new
 * VertigoSupportViewModel, so two callers never get the same one.
 */
package support;

import info.VertigoSupportViewModel;

import dagger.internal.Factory;

/**
 * Builds the vertigo support screen's view model.
 */
public final class SupportProvider implements Factory {
    public static final SupportProvider INSTANCE = new SupportProvider();

    @Override
    public Object get() {
        return new VertigoSupportViewModel();
    }
}
