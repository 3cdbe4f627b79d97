/*
 * Gives PagedViewModel three tutorial cards: the default card, then the second and third title and
 * message pairs. refresh sets the auto-update flag in MaintenancePreferences to true and then
 * navigates to the logo loading fragment.
 */
package de.ji.schwabe.tebonin.ui.onboarding

import app.preferences.MaintenancePreferences
import de.ji.schwabe.tebonin.R
import app.resources.ResourceProvider
import ui.fragment.PagedViewModel
import ui.fragment.ResourcePair

/**
 * The tutorial pager shown first (OnboardingFragment). It opens on the logo card; the last card
 * marks the tutorial as done and moves on to the user data screen.
 */
class OnboardingViewModel(
    private val flagStore: MaintenancePreferences,
    val resourceProvider: ResourceProvider
) : PagedViewModel() {

    override val cards: List<ResourcePair> = listOf(
        ResourcePair.DefaultResourcePair.DEFAULT,
        ResourcePair.DefaultResourcePair(R.string.onboarding_tutorial_title_2, R.string.onboarding_tutorial_message_2),
        ResourcePair.DefaultResourcePair(R.string.onboarding_tutorial_title_3, R.string.onboarding_tutorial_message_3)
    )

    override fun refresh() {
        flagStore.setAutoUpdate(true)
        // singleTop keeps a second copy of that fragment off the stack when it is already on top.
        navigate(R.id.abdom_logo_loading_fragment, singleTop = true)
    }
}
