/*
 * No-argument callback whose constructor variant picks the action: 0 reports the below-50 age id
 * to the profile view model, and any other value reports the above-80 id. Both paths return q_2.a.
 */
package app.profile;

import de.ji.schwabe.tebonin.model.Age;

import F5.Function0;

import t5.q_2;

public final class AgeBelow50Or80Action implements Function0 {
    public final int variant;
    public final ProfileViewModel viewModel;

    public AgeBelow50Or80Action(ProfileViewModel profileViewModel, int i) {
        this.variant = i;
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.AgeSelectedAndDemographyIntroStartAnalyticsEvent(Age.BELOW_50.getId());
                return q_2.a;
            default:
                this.viewModel.AgeSelectedAndDemographyIntroStartAnalyticsEvent(Age.ABOVE_80.getId());
                return q_2.a;
        }
    }
}
