/*
 * Declares the notification onboarding screen; the class has no body, so its behaviour is
 * inherited from BaseBindingFragment.
 */
package de.ji.schwabe.tebonin.ui.notification

import ui.fragment.BaseBindingFragment
import notification.NotificationOnboardingBinding

class NotificationOnboardingFragment : BaseBindingFragment<NotificationOnboardingBinding>()
