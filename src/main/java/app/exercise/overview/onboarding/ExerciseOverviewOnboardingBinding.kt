/*
 * Supplies a two-card pager. Its refresh, called when the pager ends, clears the stored diagnosis
 * flag and opens the training screen with singleTop set.
 */
package app.exercise.overview.onboarding

import app.preferences.MaintenancePreferences
import app.repository.UserInformationRepository
import de.ji.schwabe.tebonin.R
import ui.fragment.PagedViewModel
import ui.fragment.ResourcePair

/**
 * The exercise-overview onboarding pager (ExerciseOverviewOnboardingFragment), shown after the
 * first training. The last card marks it as shown and opens the exercise overview.
 */
class ExerciseOverviewOnboardingBinding(
    private val flagStore: MaintenancePreferences,
    val userInformationRepository: UserInformationRepository
) : PagedViewModel() {

    override val cards: List<ResourcePair> = listOf(
        ResourcePair.DefaultResourcePair(R.string.onboarding_exercise_overview_title_1, R.string.onboarding_exercise_overview_message_1),
        ResourcePair.DefaultResourcePair(R.string.onboarding_exercise_overview_title_2, R.string.onboarding_exercise_overview_message_2)
    )

    /**
     * The flag is written before the navigation event is emitted, so the training screen reads the
     * updated preferences.
     */
    override fun refresh() {
        flagStore.clearDiagnosis()
        navigate(R.id.training_fragment, singleTop = true)
    }
}
