package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.exercise.onboarding.firstexercise.ExerciseOnboardingFragment;

/**
 * AndroidInjector.Builder typed to ExerciseOnboardingFragment; all of its behavior is inherited.
 */
public abstract class ExerciseOnboardingFragmentComponent extends AndroidInjector.Builder<ExerciseOnboardingFragment> {
}
