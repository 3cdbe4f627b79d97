/*
 * A stateless factory used through INSTANCE. Each get returns a new WarningProfileViewModel, so
 * callers never share one.
 */
package warning;

import warningprofile.WarningProfileViewModel;

import dagger.internal.Factory;

/**
 * Builds the warning profile screen's view model.
 */
public final class WarningProfileProvider implements Factory {
    public static final WarningProfileProvider INSTANCE = new WarningProfileProvider();

    @Override
    public Object get() {
        return new WarningProfileViewModel();
    }
}
