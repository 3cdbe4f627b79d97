package app.di;

import de.ji.schwabe.tebonin.ui.notification.NotificationOnboardingFragment;

/**
 * Declares no members; only fixes the type parameter to NotificationOnboardingFragment.
 */
public abstract class NotificationOnboardingFragmentComponent extends
        K3.a_2.a_3<NotificationOnboardingFragment> {
}
