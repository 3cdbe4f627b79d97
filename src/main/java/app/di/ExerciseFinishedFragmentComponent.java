package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.exercise.finished.ExerciseFinishedFragment;

/**
 * Abstract AndroidInjector.Builder for ExerciseFinishedFragment, with no members of its own.
 */
public abstract class ExerciseFinishedFragmentComponent extends AndroidInjector.Builder<ExerciseFinishedFragment> {
}
