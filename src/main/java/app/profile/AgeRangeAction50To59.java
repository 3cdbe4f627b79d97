/*
 * No-argument callback whose constructor variant picks the action: 0 reports the 50–59 age id to
 * the profile view model, and any other value opens the time picker for the first time slot. Both
 * paths return q_2.a.
 */
package app.profile;

import exercise.TimeSlot;

import de.ji.schwabe.tebonin.model.Age;

import F5.Function0;

import t5.q_2;

public final class AgeRangeAction50To59 implements Function0 {
    public final int variant;
    public final ProfileViewModel viewModel;

    public AgeRangeAction50To59(ProfileViewModel profileViewModel, int i) {
        this.variant = i;
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.AgeSelectedAndDemographyIntroStartAnalyticsEvent(Age.BETWEEN_50_59.getId());
                return q_2.a;
            default:
                this.viewModel.showTimePicker(TimeSlot.FIRST);
                return q_2.a;
        }
    }
}
