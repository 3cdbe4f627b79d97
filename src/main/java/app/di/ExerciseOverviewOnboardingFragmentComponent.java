package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.exercise.exerciseboard.onboarding.ExerciseOverviewOnboardingFragment;

/**
 * AndroidInjector.Builder typed to ExerciseOverviewOnboardingFragment, with an empty body and only
 * inherited behavior.
 */
public abstract class ExerciseOverviewOnboardingFragmentComponent extends
        AndroidInjector.Builder<ExerciseOverviewOnboardingFragment> {
}
