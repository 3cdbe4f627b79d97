/*
 * No-argument callback whose constructor variant picks the action: 0 reports the 60–69 age id to
 * the profile view model, and any other value opens the time picker for the second time slot. Both
 * paths return q_2.a.
 */
package app.profile;

import exercise.TimeSlot;

import de.ji.schwabe.tebonin.model.Age;

import F5.Function0;

import t5.q_2;

public final class AgeRangeAction60To69 implements Function0 {
    public final int variant;
    public final ProfileViewModel viewModel;

    public AgeRangeAction60To69(ProfileViewModel profileViewModel, int i) {
        this.variant = i;
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.AgeSelectedAndDemographyIntroStartAnalyticsEvent(Age.BETWEEN_60_69.getId());
                return q_2.a;
            default:
                this.viewModel.showTimePicker(TimeSlot.SECOND);
                return q_2.a;
        }
    }
}
