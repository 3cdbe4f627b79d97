package app.di;

import de.ji.schwabe.tebonin.ui.exercise.warning.ExerciseWarningFragment;

/**
 * Declares no members; only fixes the type parameter to ExerciseWarningFragment.
 */
public abstract class ExerciseWarningFragmentComponent extends K3.a_2.a_3<ExerciseWarningFragment> {
}
