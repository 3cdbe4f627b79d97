/*
 * Runs one training session at a time through a StateMachine built from the session plan and turns
 * its transitions into navigation. Screens call sendEvent; a valid transition may clear the
 * session flag and may chain an OnRetry. It navigates only when the new state's screen differs
 * from the old one. The plan and the machine are replaced together when sessionPlanSource is read
 * after the session has ended.
 */
package app.exercise.flow

import exercise.ResultState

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
    private val trainingResultSaver: TrainingResultSaver,
    private val activeTrainingRepository: ActiveTrainingRepository,
    private val trainingResultRepository: TrainingResultRepository,
    @Suppress("UNUSED_PARAMETER") resourceProvider: ResourceProvider,
    private val flagStore: MaintenancePreferences,
    private val progressRepository: ExerciseProgressRepository,
    private val repetitionsHolder: RepetitionsHolder,
) : BaseViewModel() {

    /** The plan this flow runs; the screens end a session that started too long ago. */
    class SessionPlanSource(val sessionPlan: SessionPlan?)

    /**
     * Set at construction from the stored plan or a new one. It must be declared before
     * stateMachine, whose builder reads it.
     */
    private var currentPlan = SessionPlanSource(activeTrainingRepository.getOrCreateSummary())

    private var stateMachine = createStateMachine()

    /**
     * The view model outlives a session (it is kept for the whole navigation graph): once a
     * session has ended, the next screen of the flow that asks for the plan starts the next one.
     */
    val sessionPlanSource: SessionPlanSource
        get() {
            // Only the two end states trigger a reset. Reads during a session return the same plan
            // and keep the machine and its state.
            if (state is ExerciseSessionState.Summarized || state is ExerciseSessionState.TerminatedExerciseState) {
                // The plan is replaced before the machine because createStateMachine reads
                // currentPlan; the old machine and its state are dropped.
                currentPlan = SessionPlanSource(activeTrainingRepository.getOrCreateSummary())
                stateMachine = createStateMachine()
            }
            return currentPlan
        }

    /**
     * The !! throws if currentPlan holds no plan.
     */
    private fun createStateMachine() = StateMachine.create<ExerciseSessionState, ExerciseEvent, Any>(
        TrainingGraphBuilder(
            currentPlan.sessionPlan!!, trainingResultSaver, flagStore, progressRepository, repetitionsHolder,
            ExerciseRepos(trainingResultRepository, activeTrainingRepository)
        ) as (StateMachine.GraphBuilder<ExerciseSessionState, ExerciseEvent, Any>) -> Unit
    )

    /**
     * Reads whichever machine is current, so after a reset it reports the new session's state.
     */
    val state: ExerciseSessionState get() = stateMachine.state

    /** Navigation for the fragment hosting the current screen. */
    val events get() = commonIntentions

    fun sendEvent(event: ExerciseEvent) {
        // An invalid transition returns early, with no flag change, no chained event and no
        // navigation.
        val transition = stateMachine.transition(event) as? StateMachine.Transition.Valid ?: return
        val (from, to) = transition.fromState to transition.toState
        // A session that ended summarized completes the first training (the start's routing reads it).
        if (to is ExerciseSessionState.Summarized) flagStore.clearSession()
        // Every repetition clears the instruction flag (ProgressUpdater), so the overview's start
        // after a finished exercise enters Paused only to mark that exercise's instruction done
        // (the video's end, RepetitionCounter): the flow goes on to the next exercise rather than
        // showing the finished one's video again.
        if (from is ExerciseSessionState.Resting && to is ExerciseSessionState.Paused && to.currentState().isAllRepetitionsDone) {
            // Returns before navigating, so Paused's video screen is not opened. The OnRetry
            // transition, which starts from Paused, handles its own navigation.
            return sendEvent(ExerciseEvent.OnRetry)
        }
        // For example, Waiting to Done moves from performExerciseFragment to
        // exerciseQuestionFragment and navigates. A move between a non-completed Summarized state
        // and TerminatedExerciseState stays on action_finishExercise and does not navigate.
        if (screenOf(to) != screenOf(from)) navigate(destinationId = screenOf(to))
    }

    /**
     * Leaving the flow keeps the session: it rests (on the exercise overview) until resumed. The
     * screen that was left navigates out of the flow itself.
     */
    override fun onBackPressed(): Boolean {
        // The result is not checked. Where OnFinishAll is invalid, the state stays as it was, and
        // the back press still counts as handled.
        stateMachine.transition(ExerciseEvent.OnFinishAll)
        return true
    }

    companion object {
        /**
         * Returns a destination or action id for navigate(destinationId). The when has no else
         * branch, so a new state must be mapped here before the code compiles.
         */
        fun screenOf(state: ExerciseSessionState): Int = when (state) {
            is ExerciseSessionState.Resting -> R.id.training_fragment
            is ExerciseSessionState.Paused -> R.id.instructionVideoFragment
            is ExerciseSessionState.Idle -> R.id.exerciseWarningFragment
            is ExerciseSessionState.Prepared -> R.id.exercisePreparationFragment
            is ExerciseSessionState.Waiting -> R.id.performExerciseFragment
            is ExerciseSessionState.Done -> R.id.exerciseQuestionFragment
            is ExerciseSessionState.Active -> R.id.exerciseFinishedFragment
            is ExerciseSessionState.Ready -> R.id.exerciseVertigoSeverityFragment
            // A completed session shows the ad screen, whose button leads back to the overview.
            is ExerciseSessionState.Summarized -> if (state.sessionSummary == ResultState.COMPLETED) R.id.adFragment else R.id.action_finishExercise
            is ExerciseSessionState.TerminatedExerciseState -> R.id.action_finishExercise
        }
    }
}
