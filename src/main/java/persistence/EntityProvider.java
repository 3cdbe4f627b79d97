/*
 * One factory class either opens an ObjectBox box for an entity class or builds the request
 * interceptor, chosen by id from a single source.
 */
package persistence;

import app.networking.AuthorizationInterceptor;
import app.preferences.MaintenancePreferences;

import dagger.internal.Factory;

import de.ji.schwabe.tebonin.model.UserData;
import de.ji.schwabe.tebonin.model.exercise.ExerciseSet;
import de.ji.schwabe.tebonin.model.exercise.ExerciseState;

import io.objectbox.BoxStore;

import javax.inject.Provider;

/**
 * 2 to 4 give a box of the BoxStore the source yields (ExerciseState, ExerciseSet, UserData), 5 the
 * request interceptor over the preferences the source yields.
 */
public final class EntityProvider implements Factory {
    /**
     * The source's type depends on id: a BoxStore for 2 to 4, and MaintenancePreferences for every
     * other id.
     */
    public final Provider source;
    public final int id;

    public EntityProvider(Provider source, int id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 2:
                return ((BoxStore) source.get()).boxFor(ExerciseState.class);
            case 3:
                return ((BoxStore) source.get()).boxFor(ExerciseSet.class);
            case 4:
                return ((BoxStore) source.get()).boxFor(UserData.class);
            // Every id outside 2 to 4, including 0 and 1, falls through to here.
            default:
                return new AuthorizationInterceptor((MaintenancePreferences) source.get());
        }
    }
}
