package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.exercise.warning.ExerciseWarningFragment;

/**
 * Abstract AndroidInjector.Builder for ExerciseWarningFragment, with an empty class body.
 */
public abstract class ExerciseWarningFragmentComponent extends AndroidInjector.Builder<ExerciseWarningFragment> {
}
