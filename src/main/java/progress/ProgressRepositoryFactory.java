/*
 * Builds a new ExerciseProgressRepository on each get() call from four providers, each fetched at
 * that moment.
 */
package progress;

import app.preferences.MaintenancePreferences;
import app.repository.DiagnosisRepository;
import app.repository.ExerciseProgressRepository;
import app.repository.NetworkRepository;
import io.objectbox.Box;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an ExerciseProgressRepository from the four sources, in constructor order.
 */
public final class ProgressRepositoryFactory implements Factory {
    public final Provider box;
    public final Provider diagnosis;
    public final Provider network;
    public final Provider flagStore;

    public ProgressRepositoryFactory(Provider box, Provider diagnosis, Provider network, Provider flagStore) {
        this.box = box;
        this.diagnosis = diagnosis;
        this.network = network;
        this.flagStore = flagStore;
    }

    @Override
    public Object get() {
        // The box is cast to a raw Box, so its entity type is not checked here; the other three
        // casts fail at once if a provider yields the wrong type.
        return new ExerciseProgressRepository((Box) box.get(), (DiagnosisRepository) diagnosis.get(), (NetworkRepository) network.get(), (MaintenancePreferences) flagStore.get());
    }
}
