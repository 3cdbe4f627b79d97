package app.di;

import de.ji.schwabe.tebonin.ui.exercise.finished.ExerciseFinishedFragment;

/**
 * Declares no members; only fixes the type parameter to ExerciseFinishedFragment.
 */
public abstract class ExerciseFinishedFragmentComponent extends K3.a_2.a_3<ExerciseFinishedFragment> {
}
