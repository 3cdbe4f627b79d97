package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.exercise.preparation.ExercisePreparationFragment;

/**
 * AndroidInjector.Builder for ExercisePreparationFragment, adding nothing to the inherited
 * builder.
 */
public abstract class ExercisePreparationFragmentComponent extends AndroidInjector.Builder<ExercisePreparationFragment> {
}
