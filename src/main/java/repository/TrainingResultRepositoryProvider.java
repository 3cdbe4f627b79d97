/*
 * Builds a new TrainingResultRepository on every get() call from a raw Box and
 * MaintenancePreferences fetched at that moment; the cast does not check the box's entity type.
 */
package repository;

import app.preferences.MaintenancePreferences;
import app.repository.TrainingResultRepository;

import dagger.internal.Factory;

import io.objectbox.Box;

import javax.inject.Provider;

/**
 * Builds a TrainingResultRepository over the training-result box and the preferences.
 */
public final class TrainingResultRepositoryProvider implements Factory {
    public final Provider box, flagStore;
    public final int id;

    public TrainingResultRepositoryProvider(Provider box, Provider flagStore, int id) {
        this.box = box;
        this.flagStore = flagStore;
        this.id = id;
    }

    @Override
    public Object get() {
        return new TrainingResultRepository((Box) box.get(), (MaintenancePreferences) flagStore.get());
    }
}
