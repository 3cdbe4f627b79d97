/*
 * Builds several unrelated objects from one source provider, choosing by id; every get() call
 * builds its value anew from source.get().
 */
package profile;

import android.content.Context;
import android.content.SharedPreferences;

import app.exercise2.ExerciseListViewModel;
import app.networking.AuthAuthenticator;
import app.preferences.MaintenancePreferences;
import app.preferences.PreferenceStore;
import app.repository.UserInformationRepository;
import app.resources.ResourceProvider;

import dagger.internal.Factory;

import de.ji.schwabe.tebonin.model.DiagnosisEntity;
import de.ji.schwabe.tebonin.model.exercise.TrainingResult;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import player.ExoPlayerWrapper;

import state.ExerciseState;

import ui.profile.ProfileViewModel;

/**
 * One provider class for several kinds; id chooses what get() builds from the source's value:
 * 0 ProfileViewModel, 1 and 2 a box (DiagnosisEntity, TrainingResult), 3 the player, 5 the
 * authenticator, 6 the PreferenceStore, 7 the ad screen's ExerciseState, any other the
 * ExerciseListViewModel.
 */
public final class ProfileProvider implements Factory {
    /**
     * Its type must match id: UserInformationRepository for 0, BoxStore for 1 and 2, Context for
     * 3, MaintenancePreferences for 5 and the default, SharedPreferences for 6, and
     * ResourceProvider for 7.
     */
    public final Provider source;
    public final int id;

    public ProfileProvider(Provider source, int id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new ProfileViewModel((UserInformationRepository) source.get());
            case 1:
                // boxFor hands back ObjectBox's box for the entity class; ids 1 and 2 differ only
                // in that class.
                return ((BoxStore) source.get()).boxFor(DiagnosisEntity.class);
            case 2:
                return ((BoxStore) source.get()).boxFor(TrainingResult.class);
            case 3:
                return new ExoPlayerWrapper((Context) source.get());
            case 5:
                return new AuthAuthenticator((MaintenancePreferences) source.get());
            case 6:
                return new PreferenceStore((SharedPreferences) source.get());
            case 7:
                return new ExerciseState((ResourceProvider) source.get());
            // Id 4, and any id not listed, ends here, so its source must yield
            // MaintenancePreferences.
            default:
                return new ExerciseListViewModel((MaintenancePreferences) source.get());
        }
    }
}
