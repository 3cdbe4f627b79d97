package app.di;

import de.ji.schwabe.tebonin.ui.exercise.question.ExerciseQuestionFragment;

/**
 * Declares no members; only fixes the type parameter to ExerciseQuestionFragment.
 */
public abstract class ExerciseQuestionFragmentComponent extends K3.a_2.a_3<ExerciseQuestionFragment> {
}
