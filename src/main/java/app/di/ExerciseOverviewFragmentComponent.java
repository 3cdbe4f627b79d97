package app.di;

import de.ji.schwabe.tebonin.ui.exercise.exerciseboard.ExerciseOverviewFragment;

/**
 * Declares no members; only fixes the type parameter to ExerciseOverviewFragment.
 */
public abstract class ExerciseOverviewFragmentComponent extends K3.a_2.a_3<ExerciseOverviewFragment> {
}
