/*
 * Runs one exercise of a session as a sequence of timed steps. On the first showState, createSteps
 * builds an ordered list of ExerciseStep objects: for each remaining repetition, an optional
 * spoken pre-exercise step and then a perform step. startNextStep then runs the first step whose
 * remaining time is nonzero, using a StepCountDownTimer. Each step's onStepDone callback moves on.
 * A pre step starts the next step directly. A perform step plays closing announcements, reports
 * OnNextExercise to the session, and then times out, stops, or restarts the following step.
 * Observable fields expose step state to data binding.
 */
package ui.exercise.perform

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.lifecycle.viewModelScope

import app.exercise.BaseExerciseViewModel
import app.exercise.session.ExerciseEvent
import app.exercise.session.ExerciseSessionState
import app.repository.DiagnosisRepository
import app.state.StepCountDownTimer

import de.ji.schwabe.tebonin.model.Diagnosis
import exercise.Exercise
import de.ji.schwabe.tebonin.model.Mp3FileMediaSource
import de.ji.schwabe.tebonin.model.PlayListEntry
import de.ji.schwabe.tebonin.model.Playlist
import de.ji.schwabe.tebonin.model.StepCondition

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import player.PlayerControl
import playlist.PlaylistFactory

/**
 * PlayerControl members not overridden here are forwarded to exoPlayerFunctionality by delegation.
 */
class PerformExerciseViewModel(
        private val exoPlayerFunctionality: PlayerControl,
        private val playlistLookup: PlaylistFactory,
        private val diagnosisRepository: DiagnosisRepository
) : BaseExerciseViewModel(), PlayerControl by exoPlayerFunctionality {
    /**
     * Wall-clock time in ms, stamped by stopCountdown each time the countdown stops; null until
     * the first stop.
     */
    @JvmField var lastPlayedTime: Long? = null
    /**
     * Set on every showState and read with !! by startNextStep when it reports the finished
     * exercise, so it must be set before the steps run out.
     */
    @JvmField val currentExercise = ObservableField<Exercise>()
    @JvmField val remainingTimeMs = ObservableInt(0)
    @JvmField val progressState = ObservableLong()
    /**
     * Timer of the running step. startNextStep replaces it and stopCountdown nulls it;
     * onSkipClicked cancels it but keeps the reference.
     */
    @JvmField var countDownTimer: StepCountDownTimer? = null
    /**
     * True while the running step is a pre-exercise step; set in startNextStep.
     */
    @JvmField val isPreExercise = ObservableBoolean(false)
    @JvmField val isStepPaused = ObservableBoolean(false)
    /**
     * Full length of the running step in ms, narrowed from Long to Int in startNextStep.
     */
    @JvmField val durationMs = ObservableInt(0)
    /**
     * Built once per view model by createSteps. Reading it before then throws
     * UninitializedPropertyAccessException, so showState must run before findPendingStep, skip or
     * restart.
     */
    private lateinit var stepsToPlay: List<ExerciseStep>
    /**
     * Set the first time the next-exercise branch of playAndDelay is taken and never cleared in
     * this class, so that announcement plays at most once per view model.
     */
    private var nextExerciseAnnounced: Boolean = false

    /**
     * Preparation clip. With a single repetition it is the whole pre-step playlist; otherwise it
     * leads the first pre step built.
     */
    private val prepareEntry = PlayListEntry(Mp3FileMediaSource("PrepareForExercise"), 10)
    /**
     * Indexed by repetition number, not by position in the built list: repetitions 0 to 2 get a
     * pre step with the matching clip, and later repetitions get none.
     */
    private val executionEntries = listOf(
            PlayListEntry(Mp3FileMediaSource("FirstExerciseExecution"), 3),
            PlayListEntry(Mp3FileMediaSource("SecondExerciseExecution"), 3),
            PlayListEntry(Mp3FileMediaSource("ThirdExerciseExecution"), 3)
    )

    companion object {
        // Five minutes, i.e. 300000 ms.
        @JvmField
        val DEFAULT_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(5)
    }


    /**
     * Releasing in onCleared ties the player's lifetime to this view model; release here only
     * releases the delegated player.
     */
    override fun onCleared() {
        super.onCleared()
        release()
    }

    /**
     * Forwards back presses to the session as an event and always returns true, so every back
     * press counts as handled.
     */
    override fun onBackPressed() = sendEvent(ExerciseEvent.OnBackPressed).let { true }

    /**
     * Called on every session update, but steps are built and started only the first time; later
     * updates just refresh currentExercise. If checkExerciseFinished sends OnTimeout, no step
     * starts.
     */
    override fun showState(state: ExerciseSessionState) {
        val exercise = state.currentState().exercise
        currentExercise.set(exercise)
        if (!::stepsToPlay.isInitialized) {
            createSteps(state)

            if (!checkExerciseFinished()) {
                startNextStep()
            }
        }
    }

    /**
     * Plays closing clips after a perform step, suspending for each clip's fixed wait so the
     * caller's next sendEvent runs only afterwards. At most two clips can play. The finished clip
     * and the next-exercise clip exclude each other, and so do the diagnosis clip and the
     * next-exercise clip.
     */
    private suspend fun playAndDelay(lastStep: Boolean, index: Int, exerciseState: ExerciseSessionState) {
        // Uses the live session, so this holds only on the final repetition of the session's final
        // exercise.
        if (lastStep && state.currentState() == state.exercises.last()) {
            setSource(Mp3FileMediaSource("ExerciseFinished"))
            delay(3200)
        }
        // index is the repetition number from createSteps. This fires after repetition 0 whenever
        // the latest diagnosis is a DiagnosisCase, whether or not that step is the last.
        if (diagnosisRepository.getLatestDiagnosis() is Diagnosis.DiagnosisCase && index == 0) {
            setSource(Mp3FileMediaSource("ExerciseFinished"))
            delay(3200)
        }
        // state is the live session; exerciseState is the snapshot from when the steps were
        // built.
        if (lastStep && !nextExerciseAnnounced && (diagnosisRepository.getLatestDiagnosis() !is Diagnosis.DiagnosisCase) && state.currentState() != state.exercises.last()) {
            // The flag is set before the early return below, so a skipped announcement still uses
            // up the single allowed one.
            nextExerciseAnnounced = true
            // When the snapshot was already on its last exercise and ready to advance, nothing
            // plays.
            if (exerciseState.currentState() == exerciseState.exercises.last()
                && exerciseState.currentState().isReadyToAdvance
            ) {
                return
            }
            setSource(Mp3FileMediaSource("ExerciseFinishedNextExercise"))
            delay(6000)
        }
    }

    /**
     * Builds the steps for each repetition from numRepetitionsDone up to numRepetitions, so
     * completed repetitions are skipped. Example: 1 of 3 done gives repetitions 1 and 2.
     * Repetition 1 gets a pre step with prepareEntry plus the second clip, repetition 2 a pre step
     * with the third clip, and only repetition 2's perform step has lastStep true: four steps. If
     * done is not below the total, the list is empty and startNextStep reports the exercise
     * finished.
     */
    fun createSteps(exerciseState: ExerciseSessionState) {
        val currentState = exerciseState.currentState()
        // it is the repetition number and index its position in this range; index 0 is the first
        // repetition built here, not necessarily repetition 0.
        stepsToPlay = (currentState.numRepetitionsDone until currentState.numRepetitions).flatMapIndexed { index, it ->
            val preExercise = executionEntries.getOrNull(it)?.let { preTraining ->
                val durationInMs = TimeUnit.SECONDS.toMillis(10)
                durationInMs.let {
                    // Pre steps always last 10 s, and their callback only starts the next pending
                    // step.
                    ExerciseStep(
                            ExerciseStepType.PRE_EXERCISE, durationInMs,
                            durationInMs,
                            if (currentState.numRepetitions == 1) {
                                Playlist(prepareEntry)
                            } else if (index == 0)
                                Playlist(prepareEntry, preTraining)
                            else Playlist(preTraining),
                            { startNextStep() }
                    )
                }

            }
            // True only for repetition numRepetitions - 1; it selects the final-repetition variant
            // of each playlist.
            val lastStep = it + 1 == currentState.numRepetitions
            val exercise = currentState.exercise
            // Perform steps take their length from the exercise, converted from seconds.
            val durationInMs: Long = TimeUnit.SECONDS.toMillis(exercise.durationInSec)
            listOfNotNull(
                    preExercise,
                    ExerciseStep(
                            ExerciseStepType.PERFORM_EXERCISE,
                            durationInMs,
                            durationInMs,
                            when (exercise) {
                                // take(0) gives non-final repetitions no preset entries; the final
                                // repetition takes at most the preset's first entry.
                                Exercise.HEAD_SHAKING_GAZE_FIXATION_FAST -> Playlist(playlistLookup.getFirstPreset().take(if (lastStep) 1 else 0))
                                Exercise.NODDING_GAZE_FIXATION_FAST -> Playlist(playlistLookup.getSecondPreset().take(if (lastStep) 1 else 0))
                                Exercise.HEAD_SHAKING_GAZE_FIXTATION_SLOW -> playlistLookup.createExercisePlaylist(43, 31, "Head_Shaking_Gaze_Fixture_Slow", lastStep)
                                Exercise.NODDING_GAZE_FIXATION_SLOW -> playlistLookup.createExercisePlaylist(43, 31, "Nodding_Gaze_Fixture_Slow", lastStep)
                                Exercise.TILT_SIDE_TO_SIDE_GAZE_FIXATION_SLOW -> playlistLookup.createExercisePlaylist(40, 11, "Tilt_Sideways_Gaze_Fixture_Slow", lastStep)
                                Exercise.HEAD_SHAKING_GAZE_FIXATION_QUICK -> playlistLookup.createExercisePlaylist(43, 31, "Head_Shaking_Gaze_Fixture_Quick", lastStep)
                                Exercise.NODDING_GAZE_FIXATION_QUICK -> playlistLookup.createExercisePlaylist(43, 31, "Nodding_Gaze_Fixture_Quick", lastStep)
                                Exercise.TILT_SIDE_TO_SIDE_GAZE_FIXATION_QUICK -> playlistLookup.createExercisePlaylist(40, 11, "Tilt_Sideways_Gaze_Fixture_Quick", lastStep)
                                Exercise.TORSO_HEAD_YAW_ROTATION_HORIZONTAL -> playlistLookup.createExercisePlaylist(40, 11, "Torso_Head_Rotation_Horizontal", lastStep)
                                Exercise.TORSO_HEAD_YAW_ROTATION_VERTICAL -> playlistLookup.createExercisePlaylist(40, 11, "Torso_Head_Rotation_Vertical", lastStep)
                                Exercise.BALANCE_ON_FOAM_EYES_OPEN -> playlistLookup.createSessionPlaylist("Standing_Open_Eyes", lastStep)
                                // Fixed clips first, then the non-final entry only on non-final
                                // repetitions, then whatever trimEntriesToSeconds(30) returns.
                                Exercise.BALANCE_ON_FOAM_EYES_CLOSED -> Playlist(
                                        PlayListEntry(Mp3FileMediaSource("Standing_Closed_Eyes_a"), 59),
                                        PlayListEntry(Mp3FileMediaSource("Standing_Closed_Eyes_b"), 45),
                                        PlayListEntry(Mp3FileMediaSource("Hold1minute"), 35),
                                        *if (!lastStep) listOf(PlaylistFactory.nonFinalRepetitionEntry).toTypedArray() else arrayOf(),
                                        *playlistLookup.trimEntriesToSeconds(30).toTypedArray()
                                )
                                Exercise.BALANCE_ON_FOAM_EYES_OPEN_HEAD_MOVEMENT -> playlistLookup.createSessionPlaylist("Standing_Uneven_Ground", lastStep)
                                Exercise.BALANCE_ON_FOAM_EYES_CLOSED_HEAD_MOVEMENTS -> playlistLookup.createSessionPlaylist("Standing_Closed_Eyes_Uneven_Ground", lastStep)
                                Exercise.STANDING_THROWING_BALL -> Playlist(
                                        PlayListEntry(Mp3FileMediaSource("Standing_Throwing_Ball_Gaze_Tracking"), 89),
                                        PlayListEntry(Mp3FileMediaSource("ExerciseDuration1minute"), 75),
                                        PlayListEntry(Mp3FileMediaSource("Standing_Throwing_Ball_Harder"), 72),
                                        *if (!lastStep) listOf(PlaylistFactory.nonFinalRepetitionEntry).toTypedArray() else arrayOf(),
                                        *playlistLookup.trimEntriesToSeconds(31).toTypedArray()
                                )
                                // Walking playlists put the trimmed entries before the fixed clips
                                // and ignore lastStep, so every repetition gets the same list.
                                Exercise.WALKING_STRAIGHT -> Playlist(
                                        *playlistLookup.trimEntriesToSeconds(181).toTypedArray(),
                                        PlayListEntry(Mp3FileMediaSource("Walking_Audio"), 239)
                                )
                                Exercise.WALKING_OBSTACLES -> Playlist(
                                        *playlistLookup.trimEntriesToSeconds(241).toTypedArray(),
                                        PlayListEntry(Mp3FileMediaSource("Walking_Obstacles"), 299),
                                        PlayListEntry(Mp3FileMediaSource("Walking_Obstacles_Harder"), 288),
                                        PlayListEntry(Mp3FileMediaSource("5minutesRemaining_Walking_Obstacles"), 280)
                                )
                                Exercise.WALKING_HEAD_MOVEMENT_VERTICAL_LOW -> Playlist(
                                        *playlistLookup.trimEntriesToSeconds(61).toTypedArray(),
                                        PlayListEntry(Mp3FileMediaSource("Walking_Head_Movement_Vertical_Slow"), 179),
                                        PlayListEntry(Mp3FileMediaSource("ThreeMinutesRemaining_Walking"), 157),
                                        PlaylistFactory.walkingHeadMovementEntry,
                                        PlayListEntry(Mp3FileMediaSource("2minutesRemaining_Walking_Head_Movement_Vertical_Slow"), 119)
                                )
                                Exercise.WALKING_HEAD_MOVEMENT_HORIZONTAL_LOW -> Playlist(
                                        *playlistLookup.trimEntriesToSeconds(61).toTypedArray(),
                                        PlayListEntry(Mp3FileMediaSource("Walking_Head_Movement_Horizontal_Slow"), 179),
                                        PlayListEntry(Mp3FileMediaSource("ThreeMinutesRemaining_Walking"), 157),
                                        PlaylistFactory.walkingHeadMovementEntry,
                                        PlayListEntry(Mp3FileMediaSource("2minutesRemaining_Walking_Head_Movement_Horizontal_Slow"), 119)
                                )
                                Exercise.WALKING_HEAD_MOVEMENT_VERTICAL_HIGH -> Playlist(
                                        *playlistLookup.trimEntriesToSeconds(61).toTypedArray(),
                                        PlayListEntry(Mp3FileMediaSource("Walking_Head_Movement_Vertical_Quick"), 179),
                                        PlayListEntry(Mp3FileMediaSource("ThreeMinutesRemaining_Walking"), 157),
                                        PlaylistFactory.walkingHeadMovementEntry,
                                        PlayListEntry(Mp3FileMediaSource("2minutesRemaining_Walking_Head_Movement_Vertical_Quick"), 119)
                                )
                                Exercise.WALKING_HEAD_MOVEMENT_HORIZONTAL_HIGH -> Playlist(
                                        *playlistLookup.trimEntriesToSeconds(61).toTypedArray(),
                                        PlayListEntry(Mp3FileMediaSource("Walking_Head_Movement_Horizontal_Quick"), 179),
                                        PlayListEntry(Mp3FileMediaSource("ThreeMinutesRemaining_Walking"), 157),
                                        PlaylistFactory.walkingHeadMovementEntry,
                                        PlayListEntry(Mp3FileMediaSource("2minutesRemaining_Walking_Head_Movement_Horizontal_Quick"), 119)
                                )
                                Exercise.WALKING_ROPE_GAZE_UP -> Playlist(
                                        *playlistLookup.trimEntriesToSeconds(121).toTypedArray(),
                                        PlayListEntry(Mp3FileMediaSource("Walking_Rope_Gaze_Up"), 299),
                                        PlaylistFactory.ropeWalkingFirstEntry,
                                        PlayListEntry(Mp3FileMediaSource("FourMinutesRemaining_Walking_Rope_Harder"), 238),
                                        PlaylistFactory.ropeWalkingSecondEntry,
                                        PlayListEntry(Mp3FileMediaSource("ThreeMinutesRemaining_Walking_Rope_Deviation"), 178)
                                )
                                Exercise.WALKING_ROPE_GAZE_DOWN -> Playlist(
                                        *playlistLookup.trimEntriesToSeconds(121).toTypedArray(),
                                        PlayListEntry(Mp3FileMediaSource("Walking_Rope_Gaze_Down"), 299),
                                        PlaylistFactory.ropeWalkingFirstEntry,
                                        PlayListEntry(Mp3FileMediaSource("FourMinutesRemaining_Walking_Rope_Harder"), 238),
                                        PlaylistFactory.ropeWalkingSecondEntry,
                                        PlayListEntry(Mp3FileMediaSource("ThreeMinutesRemaining_Walking_Rope_Deviation"), 178)
                                )
                                // The code names no audio for this exercise.
                                Exercise.ROTATE_UPPER_BODY_AND_HEAD_HORIZONTAL -> Playlist()
                            },
                            {
                                // Launching in viewModelScope lets the announcement delays suspend
                                // rather than block, and they are cancelled when the view model is
                                // cleared.
                                viewModelScope.launch {
                                    // it is still the repetition number from flatMapIndexed, since
                                    // neither enclosing lambda declares its own.
                                    playAndDelay(lastStep, it, exerciseState)
                                    // OnNextExercise is sent after every perform step, final or
                                    // not; checkExerciseFinished then reads the session state
                                    // after that event.
                                    sendEvent(ExerciseEvent.OnNextExercise)
                                    if (!checkExerciseFinished()) {
                                        // After the last repetition, a DiagnosisCase stops the
                                        // session with OnStop; otherwise restartStep rewinds and
                                        // starts the next pending step.
                                        if (lastStep && diagnosisRepository.getLatestDiagnosis() is Diagnosis.DiagnosisCase) {
                                            sendEvent(ExerciseEvent.OnStop)
                                        } else {
                                            restartStep()
                                        }
                                    }
                                }
                            },
                    ))
        }
    }


    /**
     * Steps run in list order, and a step stays pending until its remaining time is exactly 0.
     * Returns null when every step is done or the list is empty.
     */
    fun findPendingStep() = stepsToPlay.firstOrNull { it.remainingTimeInMs != 0L }

    /**
     * Stops playback and the timer together and stamps lastPlayedTime. It leaves remainingTimeInMs
     * untouched, so a later startNextStep picks the same step and times it from its stored
     * remaining time.
     */
    fun stopCountdown() {
        pause()
        countDownTimer?.cancel()
        countDownTimer = null
        lastPlayedTime = System.currentTimeMillis()
    }

    /**
     * Returns true only when the session awaits an answer and the step condition is an
     * AwaitPostAnswer for exactly the repetitions done. Sending OnTimeout is a side effect, so
     * every call that returns true sends it again.
     */
    private fun checkExerciseFinished(): Boolean {
        val exerciseState = state.currentState()
        val stepInfo = exerciseState.exercise.stepInfo
        if (exerciseState.isAwaitingAnswer && stepInfo != null) {
            val condition = stepInfo.condition as? StepCondition.AwaitPostAnswer
            if (condition != null && condition.repetition == exerciseState.numRepetitionsDone) {
                sendEvent(ExerciseEvent.OnTimeout)
                return true
            }
        }
        return false
    }

    /**
     * Starts the first pending step: flags whether it is a pre step, publishes its full duration,
     * resumes playback, and times it from its remaining time rather than its full duration. With
     * no pending step it sends OnExerciseFinished instead.
     */
    fun startNextStep() {
        val nextStep = findPendingStep()
        if (nextStep == null) {
            sendEvent(ExerciseEvent.OnExerciseFinished(currentExercise.get()!!))
            return
        }
        val isPre = nextStep.exerciseStepType == ExerciseStepType.PRE_EXERCISE
        isPreExercise.set(isPre)
        durationMs.set(nextStep.durationInMs.toInt())
        resume()
        countDownTimer =
                StepCountDownTimer(nextStep.remainingTimeInMs, StepTickCallback(nextStep, nextStep, this), StepFinishCallback(nextStep, nextStep, this)).apply {
                    start()
                }
    }


    /**
     * Order matters. Playback and the old timer stop first. The first pending step is then rewound
     * to its full duration and its playlist reset, and only then does startNextStep create a fresh
     * timer. After a perform step whose remaining time is already 0, the rewound step is the next
     * one in the list.
     */
    fun restartStep() {
        stop()
        stopCountdown()
        isStepPaused.set(false)
        findPendingStep()?.apply {
            remainingTimeInMs = durationInMs
            playlist.reset()
        }
        startNextStep()
    }

    /**
     * Skip ends the running step at once, as if its countdown had finished.
     */
    fun onSkipClicked() {
        // Cancelling first halts the old timer before onStepDone may start a new one. With the
        // remaining time at 0, findPendingStep moves past this step; onStepDone then starts the
        // next step for a pre step, or runs the perform step's closing sequence.
        countDownTimer?.cancel()
        findPendingStep()?.let {
            it.remainingTimeInMs = 0
            it.onStepDone()
        }
    }

    /**
     * Overrides the delegated release so that only exoPlayerFunctionality is released.
     */
    override fun release() {
        exoPlayerFunctionality.release()
    }
}
