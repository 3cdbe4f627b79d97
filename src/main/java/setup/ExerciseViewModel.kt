/*
 * Holds the observable fields that a question layout binds to, and exposes three repositories as
 * public fields for the binding. The base class hands session states to showState. showState
 * copies the current exercise's step info into stepInfo and the step info's text resource into
 * titleRes. Nothing in this class changes the other flags after they are initialised.
 */
package setup

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.exercise.BaseExerciseViewModel
import app.exercise.session.ExerciseSessionState
import app.repository.DiagnosisRepository
import app.repository.TrainingResultRepository
import app.repository.VertigoSeverityRepository
import exercise.StepInfo

/**
 * The question asked after an exercise's repetition; its binding sends the answer
 * (OnQuestionAnswered) or, for a benign diagnosis, ends the training plan. Its binding also names it
 * exercisestep.ExerciseViewModel; app.exercise.question.ExerciseViewModel is the one built.
 */
open class ExerciseViewModel(
    @JvmField val diagnosisSource: DiagnosisRepository,
    @JvmField val trainingResultRepository: TrainingResultRepository,
    @JvmField val vertigoSeverityRepository: VertigoSeverityRepository,
) : BaseExerciseViewModel() {
    @JvmField val stepInfo = ObservableField<StepInfo>()
    @JvmField val selectedIndex = ObservableField<Int>()
    @JvmField val answered = ObservableBoolean(false)
    @JvmField val canProceed = ObservableBoolean(true)
    @JvmField val showInstructionsAgain = ObservableBoolean(false)
    @JvmField val messageRes = ObservableInt(de.ji.schwabe.tebonin.R.string.placeholder_empty)
    @JvmField var titleRes = 0

    override fun showState(state: ExerciseSessionState) {
        val exercise = state.currentState().exercise
        stepInfo.set(exercise.stepInfo)
        // titleRes is a plain Int, so changing it sends no change notification. An exercise
        // without step info sets stepInfo to null and titleRes to 0.
        titleRes = exercise.stepInfo?.textRes ?: 0
    }
}
