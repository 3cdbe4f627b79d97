package app.di;

import de.ji.schwabe.tebonin.ui.exercise.pause.ExercisePauseFragment;

/**
 * Declares no members; only fixes the type parameter to ExercisePauseFragment.
 */
public abstract class ExercisePauseFragmentComponent extends K3.a_2.a_3<ExercisePauseFragment> {
}
