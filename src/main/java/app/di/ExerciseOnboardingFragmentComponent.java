package app.di;

import de.ji.schwabe.tebonin.ui.exercise.onboarding.firstexercise.ExerciseOnboardingFragment;

/**
 * Declares no members; only fixes the type parameter to ExerciseOnboardingFragment.
 */
public abstract class ExerciseOnboardingFragmentComponent extends K3.a_2.a_3<ExerciseOnboardingFragment> {
}
