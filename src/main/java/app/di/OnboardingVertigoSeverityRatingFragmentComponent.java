package app.di;

import de.ji.schwabe.tebonin.ui.vertigoseverity.OnboardingVertigoSeverityRatingFragment;

/**
 * Declares no members; only fixes the type parameter to OnboardingVertigoSeverityRatingFragment.
 */
public abstract class OnboardingVertigoSeverityRatingFragmentComponent extends
        K3.a_2.a_3<OnboardingVertigoSeverityRatingFragment> {
}
