package app.di;

import de.ji.schwabe.tebonin.ui.onboarding.OnboardingFragment;

/**
 * Declares no members; only fixes the type parameter to OnboardingFragment.
 */
public abstract class OnboardingFragmentComponent extends K3.a_2.a_3<OnboardingFragment> {
}
