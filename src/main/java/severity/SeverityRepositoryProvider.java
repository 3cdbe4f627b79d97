/*
 * Wires the severity repository for injection. Each get call asks all five providers for their
 * current values, casts them, and passes them by position to a new VertigoSeverityRepository.
 */
package severity;

import app.preferences.MaintenancePreferences;
import app.repository.NetworkRepository;
import app.repository.TrainingResultRepository;
import app.repository.UserInformationRepository;
import app.repository.VertigoSeverityRepository;

import dagger.internal.Factory;

import io.objectbox.Box;

import javax.inject.Provider;

/**
 * Builds a VertigoSeverityRepository from the five sources, in constructor order.
 */
public final class SeverityRepositoryProvider implements Factory {
    public final Provider box, trainingResults, network, flagStore, userInformation;

    public SeverityRepositoryProvider(Provider box, Provider trainingResults, Provider network, Provider flagStore, Provider userInformation) {
        this.box = box;
        this.trainingResults = trainingResults;
        this.network = network;
        this.flagStore = flagStore;
        this.userInformation = userInformation;
    }

    @Override
    public Object get() {
        // Java evaluates the arguments left to right, so box is read first and userInformation
        // last. A provider in the wrong slot compiles and only fails here, with
        // ClassCastException.
        return new VertigoSeverityRepository((Box) box.get(), (TrainingResultRepository) trainingResults.get(),
                (NetworkRepository) network.get(), (MaintenancePreferences) flagStore.get(),
                (UserInformationRepository) userInformation.get());
    }
}
