package app.exercise.vertigoseverityrating

import androidx.databinding.ObservableInt
import app.exercise.BaseExerciseViewModel
import app.exercise.session.ExerciseEvent
import app.exercise.session.ExerciseSessionState
import app.repository.VertigoSeverityRepository
import de.ji.schwabe.tebonin.repository.VertigoSeverityRecord

/**
 * The vertigo severity rating asked before the session's first exercise when a check is due
 * (the Ready state).
 */
class ExerciseVertigoSeverityViewModel(
    private val vertigoSeverityRepository: VertigoSeverityRepository,
) : BaseExerciseViewModel() {
    /** The chosen level, 1 to 10. */
    @JvmField val severityLevel = ObservableInt(1)

    override fun showState(state: ExerciseSessionState) {}

    /** Stores the rating and goes on to the exercise's instructions. */
    fun confirm() {
        vertigoSeverityRepository.vertigoSeverityRecordBox.put(VertigoSeverityRecord(severityLevel = severityLevel.get()))
        sendEvent(ExerciseEvent.OnExitConfirmed)
    }
}
