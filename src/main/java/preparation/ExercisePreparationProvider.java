/*
 * A stateless factory, shared through INSTANCE, that builds a new preparation view model with no
 * dependencies each time get() is called.
 */
package preparation;

import app.exercise.preparation.ExercisePreparationViewModel;

import dagger.internal.Factory;

/**
 * Builds the exercise preparation screen's view model.
 */
public final class ExercisePreparationProvider implements Factory {
    public static final ExercisePreparationProvider INSTANCE = new ExercisePreparationProvider();

    @Override
    public Object get() {
        return new ExercisePreparationViewModel();
    }
}
