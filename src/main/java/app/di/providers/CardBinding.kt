/*
 * Supplies a two-card pager. When the pager calls refresh, the onboarding flag is set and the
 * vertigo loading screen is opened.
 */
package app.di.providers

import app.preferences.MaintenancePreferences
import de.ji.schwabe.tebonin.R
import ui.fragment.PagedViewModel
import ui.fragment.ResourcePair

/**
 * The vertigo-severity onboarding pager (VertigoSeverityOnboardingFragment). The last card marks
 * the onboarding as shown and moves on to the first vertigo-severity rating.
 */
class CardBinding(private val flagStore: MaintenancePreferences) : PagedViewModel() {

    override val cards: List<ResourcePair> = listOf(
        ResourcePair.DefaultResourcePair(R.string.onboarding_vertigo_severity_title_1, R.string.onboarding_vertigo_severity_message_1),
        ResourcePair.DefaultResourcePair(R.string.onboarding_vertigo_severity_title_2, R.string.onboarding_vertigo_severity_message_2)
    )

    /**
     * The flag is written before the navigation event is emitted, so the next screen already reads
     * the onboarding as seen.
     */
    override fun refresh() {
        flagStore.markSeen()
        navigate(R.id.loading_vertigo_fragment, singleTop = true)
    }
}
