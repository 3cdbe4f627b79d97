package app.di;

import de.ji.schwabe.tebonin.ui.exercise.preparation.ExercisePreparationFragment;

/**
 * Declares no members; only fixes the type parameter to ExercisePreparationFragment.
 */
public abstract class ExercisePreparationFragmentComponent extends K3.a_2.a_3<ExercisePreparationFragment> {
}
