package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.exercise.question.ExerciseQuestionFragment;

/**
 * Abstract AndroidInjector.Builder typed to ExerciseQuestionFragment, with no members.
 */
public abstract class ExerciseQuestionFragmentComponent extends AndroidInjector.Builder<ExerciseQuestionFragment> {
}
