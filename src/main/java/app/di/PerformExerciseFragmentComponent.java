package app.di;

import de.ji.schwabe.tebonin.ui.exercise.perform.PerformExerciseFragment;

/**
 * Declares no members; only fixes the type parameter to PerformExerciseFragment.
 */
public abstract class PerformExerciseFragmentComponent extends K3.a_2.a_3<PerformExerciseFragment> {
}
