/*
 * Builds one of six kinds of injected object, chosen by the kind number given at construction.
 * Each get asks the target provider for one input, casts it to the type that kind expects, and
 * builds from it: a card binding, an ObjectBox store, an entity box, a repetitions holder or a
 * card state. Nothing is cached, so every get builds anew.
 */
package app.di.providers;


import android.app.Application;

import app.state.CardState;

import app.preferences.MaintenancePreferences;

import app.repository.RepetitionsHolder;

import app.resources.ResourceProvider;

import de.ji.schwabe.tebonin.model.MyObjectBox;
import de.ji.schwabe.tebonin.model.exercise.ExerciseInstructionRepetitions;
import de.ji.schwabe.tebonin.repository.VertigoSeverityRecord;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;


public final class ServiceFactory implements dagger.internal.Factory<Object> {
    /**
     * Fixed at construction, so one instance always yields the same kind of object.
     */
    public final int kind;
    /**
     * Must supply the type its kind expects, or the cast in get throws ClassCastException.
     */
    public final Provider<?> target;

    public ServiceFactory(Provider<?> target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    MaintenancePreferences preferences = (MaintenancePreferences) this.target.get();
                    return new CardBinding(preferences);
                }
            case 1:
                {
                    BoxStore boxStore = (BoxStore) this.target.get();
                    // Fails here if the provider returned null, before boxFor is reached.
                    Intrinsics.checkNotNullParameter(boxStore, "boxStore");
                    return boxStore.boxFor(ExerciseInstructionRepetitions.class);
                }
            case 2:
                {
                    Application application = (Application) this.target.get();
                    Intrinsics.checkNotNullParameter(application, "application");
                    // The store lies in filesDir/objectbox/objectbox.
                    return MyObjectBox.builder().androidContext(application).build();
                }
            case 3:
                {
                    BoxStore boxStore = (BoxStore) this.target.get();
                    Intrinsics.checkNotNullParameter(boxStore, "boxStore");
                    return boxStore.boxFor(VertigoSeverityRecord.class);
                }
            case 4:
                {
                    // Only the raw Box type is checked at runtime, not its entity type.
                    Box<ExerciseInstructionRepetitions> box = (Box<ExerciseInstructionRepetitions>) this.target.get();
                    return new RepetitionsHolder(box);
                }
            // Any kind outside 0 to 4, negatives included, lands here and yields a CardState.
            default:
                {
                    ResourceProvider resourceProvider = (ResourceProvider) this.target.get();
                    return new CardState(resourceProvider);
                }
        }
    }
}
