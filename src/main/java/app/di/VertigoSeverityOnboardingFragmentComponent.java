package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.vertigoseverity.onboarding.VertigoSeverityOnboardingFragment;

/**
 * Abstract AndroidInjector.Builder for VertigoSeverityOnboardingFragment, adding no fields or
 * methods.
 */
public abstract class VertigoSeverityOnboardingFragmentComponent extends
        AndroidInjector.Builder<VertigoSeverityOnboardingFragment> {
}
