package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.onboarding.OnboardingFragment;

/**
 * AndroidInjector.Builder typed to OnboardingFragment, with an empty body.
 */
public abstract class OnboardingFragmentComponent extends AndroidInjector.Builder<OnboardingFragment> {
}
