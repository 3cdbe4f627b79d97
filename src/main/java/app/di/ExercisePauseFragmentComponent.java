package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.exercise.pause.ExercisePauseFragment;

/**
 * Abstract AndroidInjector.Builder for ExercisePauseFragment; the class declares no members.
 */
public abstract class ExercisePauseFragmentComponent extends AndroidInjector.Builder<ExercisePauseFragment> {
}
