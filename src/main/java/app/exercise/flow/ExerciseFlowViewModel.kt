package app.exercise.flow

import app.base.BaseViewModel
import app.exercise.session.ExerciseEvent
import app.exercise.session.ExerciseRepos
import app.exercise.session.ExerciseSessionState
import app.exercise.session.TrainingGraphBuilder
import app.exercise.session.TrainingResultSaver
import app.preferences.MaintenancePreferences
import app.repository.ActiveTrainingRepository
import app.repository.ExerciseProgressRepository
import app.repository.RepetitionsHolder
import app.repository.TrainingResultRepository
import app.resources.ResourceProvider
import com.tinder.StateMachine
import de.ji.schwabe.tebonin.R
import exercise.SessionPlan

/**
 * The hub of the training flow, shared by its screens: runs the session's state machine over the
 * active (or a new) session plan and shows the screen of each state it enters.
 */
class ExerciseFlowViewModel(
    trainingResultSaver: TrainingResultSaver,
    activeTrainingRepository: ActiveTrainingRepository,
    trainingResultRepository: TrainingResultRepository,
    @Suppress("UNUSED_PARAMETER") resourceProvider: ResourceProvider,
    flagStore: MaintenancePreferences,
    progressRepository: ExerciseProgressRepository,
    repetitionsHolder: RepetitionsHolder,
) : BaseViewModel() {

    /** The plan this flow runs; the screens end a session that started too long ago. */
    class SessionPlanSource(val sessionPlan: SessionPlan?)

    val sessionPlanSource = SessionPlanSource(activeTrainingRepository.getOrCreateSummary())

    private val stateMachine = StateMachine.create<ExerciseSessionState, ExerciseEvent, Any>(
        TrainingGraphBuilder(
            sessionPlanSource.sessionPlan!!, trainingResultSaver, flagStore, progressRepository, repetitionsHolder,
            ExerciseRepos(trainingResultRepository, activeTrainingRepository)
        ) as (StateMachine.GraphBuilder<ExerciseSessionState, ExerciseEvent, Any>) -> Unit
    )

    val state: ExerciseSessionState get() = stateMachine.state

    /** Navigation for the fragment hosting the current screen. */
    val events get() = commonIntentions

    fun sendEvent(event: ExerciseEvent) {
        val transition = stateMachine.transition(event)
        if (transition is StateMachine.Transition.Valid && screenOf(transition.toState) != screenOf(transition.fromState)) {
            navigate(destinationId = screenOf(transition.toState))
        }
    }

    /**
     * Leaving the flow keeps the session: it rests (on the exercise overview) until resumed. The
     * screen that was left navigates out of the flow itself.
     */
    override fun onBackPressed(): Boolean {
        stateMachine.transition(ExerciseEvent.OnFinishAll)
        return true
    }

    companion object {
        fun screenOf(state: ExerciseSessionState): Int = when (state) {
            is ExerciseSessionState.Resting -> R.id.training_fragment
            is ExerciseSessionState.Paused -> R.id.instructionVideoFragment
            is ExerciseSessionState.Idle -> R.id.exerciseWarningFragment
            is ExerciseSessionState.Prepared -> R.id.exercisePreparationFragment
            is ExerciseSessionState.Waiting -> R.id.performExerciseFragment
            is ExerciseSessionState.Done -> R.id.exerciseQuestionFragment
            is ExerciseSessionState.Active -> R.id.exerciseFinishedFragment
            is ExerciseSessionState.Ready -> R.id.reminderFragment
            is ExerciseSessionState.Summarized, is ExerciseSessionState.TerminatedExerciseState -> R.id.action_finishExercise
        }
    }
}
