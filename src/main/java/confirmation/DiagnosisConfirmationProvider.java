/*
 * A Dagger factory whose get builds a new DiagnosisConfirmationViewModel on every call, taking
 * each dependency from its Provider at that moment.
 */
package confirmation;

import app.diagnosis.confirmation.DiagnosisConfirmationViewModel;
import app.preferences.MaintenancePreferences;
import app.repository.UserInformationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the diagnosis confirmation screen's view model.
 */
public final class DiagnosisConfirmationProvider implements Factory {
    public final Provider repository;
    public final Provider userInformation;
    public final Provider flagStore;

    public DiagnosisConfirmationProvider(Provider repository, Provider userInformation, Provider flagStore) {
        this.repository = repository;
        this.userInformation = userInformation;
        this.flagStore = flagStore;
    }

    @Override
    public Object get() {
        // Nothing is cached here, so every get returns a fresh view model; each Provider's value
        // is cast to the type at its position in the constructor.
        return new DiagnosisConfirmationViewModel((UserInformationRepository) repository.get(), (UserInformationRepository) userInformation.get(), (MaintenancePreferences) flagStore.get());
    }
}
