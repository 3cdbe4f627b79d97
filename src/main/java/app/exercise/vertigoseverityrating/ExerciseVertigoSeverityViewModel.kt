/*
 * Shows the shared rating list for a vertigo severity check inside the exercise flow. The
 * selection state handles choosing and storing the level, then calls confirm, which sends
 * OnExitConfirmed to the flow.
 */
package app.exercise.vertigoseverityrating

import app.exercise.BaseExerciseViewModel
import app.exercise.session.ExerciseEvent
import app.exercise.session.ExerciseSessionState
import app.repository.VertigoSeverityRepository
import de.ji.schwabe.tebonin.R
import selection.ExerciseSelectionState
import selection.ExerciseSelectionViewModel

/**
 * The vertigo severity rating asked before the session's first exercise when a check is due
 * (the Ready state), on the same rating list as the onboarding one (ResultHistoryBinding2).
 */
class ExerciseVertigoSeverityViewModel(
    vertigoSeverityRepository: VertigoSeverityRepository,
) : BaseExerciseViewModel(), ExerciseSelectionViewModel {
    /** Confirming stores and uploads the chosen level, then calls [confirm]. */
    override val selectionState = ExerciseSelectionState(R.string.vertigo_severity_rating_title, vertigoSeverityRepository, { confirm() })

    /**
     * The rating list does not depend on the session, so every state is ignored.
     */
    override fun showState(state: ExerciseSessionState) {}

    /** Goes on to the exercise's instructions. */
    fun confirm() = sendEvent(ExerciseEvent.OnExitConfirmed)
}
