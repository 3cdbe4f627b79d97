/*
 * Builds one of four objects from a single Factory class, picked by the id fixed at construction.
 * Every get call reads both providers again and builds a new instance, so nothing is cached. The
 * providers are untyped and their roles change with the id. A pair that does not match the id
 * still compiles, but it throws ClassCastException at the casts in get.
 */
package session;

import agb.TermsItem;

import app.exercise.overview.onboarding.ExerciseOverviewOnboardingBinding;
import app.preferences.MaintenancePreferences;
import app.repository.ReminderScheduler;
import app.repository.UserInformationRepository;
import app.resources.ResourceProvider;

import dagger.internal.Factory;

import de.ji.schwabe.tebonin.ui.onboarding.OnboardingViewModel;

import io.objectbox.Box;

import javax.inject.Provider;

/**
 * id 0 the tutorial's view model, 1 the ReminderScheduler, 2 the exercise-overview onboarding
 * pager, any other the terms screen's TermsItem; each from the values of both sources.
 */
public final class SessionProvider implements Factory {
    /**
     * Must yield the first cast type of the chosen id. For example, with id 1 it must yield a
     * UserInformationRepository, and with id 0 a MaintenancePreferences.
     */
    public final Provider first;
    public final Provider second;
    public final int id;

    public SessionProvider(Provider first, Provider second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public Object get() {
        // Only 0, 1 and 2 have their own case. Every other value, negative ones included, builds a
        // TermsItem.
        switch (id) {
            case 0:
                return new OnboardingViewModel((MaintenancePreferences) first.get(), (ResourceProvider) second.get());
            case 1:
                return new ReminderScheduler((UserInformationRepository) first.get(), (Box) second.get());
            case 2:
                return new ExerciseOverviewOnboardingBinding((MaintenancePreferences) first.get(), (UserInformationRepository) second.get());
            default:
                return new TermsItem((MaintenancePreferences) first.get(), (UserInformationRepository) second.get());
        }
    }
}
