package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.exercise.perform.PerformExerciseFragment;

/**
 * AndroidInjector.Builder typed to PerformExerciseFragment; it adds no members.
 */
public abstract class PerformExerciseFragmentComponent extends AndroidInjector.Builder<PerformExerciseFragment> {
}
