package app.di;

import de.ji.schwabe.tebonin.ui.vertigoseverity.onboarding.VertigoSeverityOnboardingFragment;

/**
 * Declares no members; only fixes the type parameter to VertigoSeverityOnboardingFragment.
 */
public abstract class VertigoSeverityOnboardingFragmentComponent extends
        K3.a_2.a_3<VertigoSeverityOnboardingFragment> {
}
