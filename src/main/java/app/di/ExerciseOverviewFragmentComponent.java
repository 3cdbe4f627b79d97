package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.exercise.exerciseboard.ExerciseOverviewFragment;

/**
 * Abstract AndroidInjector.Builder for ExerciseOverviewFragment, adding no fields or methods.
 */
public abstract class ExerciseOverviewFragmentComponent extends AndroidInjector.Builder<ExerciseOverviewFragment> {
}
