/*
 * Dagger factory that builds a new CardViewModel from three raw providers on each get(), casting
 * every result.
 */
package exercise;

import app.cards.CardViewModel;
import app.preferences.MaintenancePreferences;
import app.repository.ActiveTrainingRepository;
import app.resources.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the first-exercise onboarding screen's view model.
 */
public final class ExerciseFactory implements Factory {
    public final Provider flagStore;
    public final Provider resources;
    public final Provider activeTraining;
    public final int id;

    public ExerciseFactory(Provider flagStore, Provider resources, Provider activeTraining, int id) {
        this.flagStore = flagStore;
        this.resources = resources;
        this.activeTraining = activeTraining;
        this.id = id;
    }

    @Override
    public Object get() {
        // Each provider is resolved on every call, so the card gets whatever instances the
        // providers hand out at that moment.
        return new CardViewModel((MaintenancePreferences) flagStore.get(), (ResourceProvider) resources.get(), (ActiveTrainingRepository) activeTraining.get());
    }
}
