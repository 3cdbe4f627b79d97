/*
 * A stateless factory, shared through INSTANCE, that builds a new pause view model with no
 * dependencies on every get() call.
 */
package pause;

import app.exercise.pause.ExercisePauseViewModel;

import dagger.internal.Factory;

/**
 * Builds the exercise pause screen's view model.
 */
public final class ExercisePauseProvider implements Factory {
    public static final ExercisePauseProvider INSTANCE = new ExercisePauseProvider();

    @Override
    public Object get() {
        return new ExercisePauseViewModel();
    }
}
