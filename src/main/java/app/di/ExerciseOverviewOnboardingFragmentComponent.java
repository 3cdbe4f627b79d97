package app.di;

import de.ji.schwabe.tebonin.ui.exercise.exerciseboard.onboarding.ExerciseOverviewOnboardingFragment;

/**
 * Declares no members; only fixes the type parameter to ExerciseOverviewOnboardingFragment.
 */
public abstract class ExerciseOverviewOnboardingFragmentComponent extends
        K3.a_2.a_3<ExerciseOverviewOnboardingFragment> {
}
