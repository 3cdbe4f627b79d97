/*
 * Stateless singleton factory: every binding uses INSTANCE, and get() never returns the same
 * UserDataViewModel twice.
 */
package diagnosiswarning;

import userprofile.UserDataViewModel;

import dagger.internal.Factory;

/**
 * Builds the diagnosis warning screen's view model.
 */
public final class WarningProvider implements Factory {
    public static final WarningProvider INSTANCE = new WarningProvider();

    @Override
    public Object get() {
        return new UserDataViewModel();
    }
}
