/*
 * Feeds the first-exercise onboarding card. It takes the first exercise of the active or newly
 * created session plan and exposes fixed text resources for the binding.
 */
package app.cards

import app.base.BaseViewModel
import app.preferences.MaintenancePreferences
import app.repository.ActiveTrainingRepository
import de.ji.schwabe.tebonin.R
import exercise.Exercise
import app.resources.ResourceProvider

/**
 * The first-exercise onboarding (ExerciseOnboardingFragment, CardItemBinding): shows the first
 * exercise of the session; its button (in the binding) sets the onboarding flags and starts the
 * exercise.
 */
class CardViewModel(
    @JvmField val preferences: MaintenancePreferences,
    val resourceProvider: ResourceProvider,
    activeTrainingRepository: ActiveTrainingRepository
) : BaseViewModel() {

    /**
     * Evaluated once at construction. first() throws NoSuchElementException if the plan has no
     * exercises.
     */
    @JvmField
    val exercise: Exercise = activeTrainingRepository.getOrCreateSummary().exercises.first().exercise

    /** The number shown before the exercise title. */
    @JvmField
    val titleRes: Int = 1

    @JvmField
    val infoTextRes: Int = R.string.exercise_onboarding_info

    val flow = Flow(preferences)

    /** The first-training onboarding; completed once it was passed the first time. */
    class Flow(private val preferences: MaintenancePreferences) {
        // Read on every access, so it follows the stored preference rather than a value cached at
        // creation.
        val isCompleted: Boolean
            get() = preferences.isOnline()
    }
}
