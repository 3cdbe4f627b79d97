package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.notification.NotificationOnboardingFragment;

/**
 * Abstract AndroidInjector.Builder for NotificationOnboardingFragment, with no fields or methods
 * of its own.
 */
public abstract class NotificationOnboardingFragmentComponent extends
        AndroidInjector.Builder<NotificationOnboardingFragment> {
}
