/*
 * A two-card onboarding pager whose finishing step records a flag and leaves for the home screen.
 */
package notification

import app.preferences.MaintenancePreferences
import app.repository.UserInformationRepository
import de.ji.schwabe.tebonin.R
import ui.fragment.PagedViewModel
import ui.fragment.ResourcePair

/**
 * The notification onboarding pager (NotificationOnboardingFragment). The last card marks it as
 * shown and opens the home screen.
 */
class NotificationOnboardingBinding(
    val userInformationRepository: UserInformationRepository,
    private val flagStore: MaintenancePreferences
) : PagedViewModel() {

    /**
     * Two fixed cards, each a title and a message string resource.
     */
    override val cards: List<ResourcePair> = listOf(
        ResourcePair.DefaultResourcePair(R.string.onboarding_notification_title_1, R.string.onboarding_notification_message_1),
        ResourcePair.DefaultResourcePair(R.string.onboarding_notification_title_2, R.string.onboarding_notification_message_2)
    )

    override fun refresh() {
        // The flag is stored first; then home_fragment is opened with singleTop set.
        flagStore.markNotificationOnboardingShown()
        navigate(R.id.home_fragment, singleTop = true)
    }
}
