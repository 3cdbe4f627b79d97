package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.vertigoseverity.OnboardingVertigoSeverityRatingFragment;

/**
 * Abstract AndroidInjector.Builder for OnboardingVertigoSeverityRatingFragment; everything it
 * offers is inherited from AndroidInjector.Builder.
 */
public abstract class OnboardingVertigoSeverityRatingFragmentComponent extends
        AndroidInjector.Builder<OnboardingVertigoSeverityRatingFragment> {
}
