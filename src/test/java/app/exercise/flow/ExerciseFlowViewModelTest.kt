/*
 * Drives ExerciseFlowViewModel through sequences of ExerciseEvent values under Robolectric and
 * checks the resulting session state and the rows written to a real ObjectBox store. Every test
 * builds the view model through flow(), which writes the reminder and diagnosis first, over
 * repositories that share one store and one PreferenceStore. Several tests also wire a screen view
 * model (vertigo rating, instruction video, perform) to the flow and use FakePlayer to record
 * which files get played. Timed steps are advanced by idling the Robolectric main looper, and the
 * store is closed and its files deleted after each test, so every test starts with an empty
 * database.
 */
package app.exercise.flow

import android.app.Application
import android.content.Context
import app.diagnosis2.TrainingResultSelector
import app.exercise.session.ExerciseEvent
import app.exercise.session.ExerciseSessionState
import app.exercise.session.TrainingResultSaver
import app.preferences.PreferenceStore
import app.repository.ActiveTrainingRepository
import app.repository.ExerciseProgressRepository
import app.networking.TeboninApi
import app.repository.NetworkRepositoryImpl
import app.support.MultilingualCountriesHelper
import app.repository.RepetitionsHolder
import app.repository.TrainingResultRepository
import app.repository.UserInformationRepository
import app.repository.VertigoSeverityRepository
import app.resources.ResourceProvider
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.Feedback
import de.ji.schwabe.tebonin.model.MyObjectBox
import de.ji.schwabe.tebonin.model.api.ExerciseProgress
import de.ji.schwabe.tebonin.model.exercise.ExerciseInstructionRepetitions
import de.ji.schwabe.tebonin.model.exercise.ExerciseSet
import de.ji.schwabe.tebonin.model.exercise.ExerciseState
import de.ji.schwabe.tebonin.model.exercise.TrainingResult
import exercise.Exercise
import exercise.ResultState
import io.objectbox.BoxStore
import retrofit2.Retrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingComponent
import app.exercise.vertigoseverityrating.ExerciseVertigoSeverityViewModel
import app.ui.binding.ResultHistoryBinding2
import de.ji.schwabe.tebonin.BR
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import app.alarm.UriProvider
import app.ui.video.InstructionVideoViewModel
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.flow.MutableSharedFlow
import player.PlayerControl
import playlist.PlaylistFactory
import ui.exercise.perform.PerformExerciseViewModel
import java.time.Duration

/**
 * The training flow as its screens drive it: a benign-vertigo (right) plan has one exercise,
 * ROTATE_UPPER_BODY_AND_HEAD_HORIZONTAL, 3 repetitions, its question after the second.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExerciseFlowViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a fresh test instance per test method, so each test gets its own store and
     * repository objects.
     */
    private val store: BoxStore = MyObjectBox.builder().androidContext(app).build()
    private val prefs = PreferenceStore(app.getSharedPreferences("test", Context.MODE_PRIVATE))
    private val network = NetworkRepositoryImpl(
        Retrofit.Builder().baseUrl("http://localhost/").build().create(TeboninApi::class.java),
        MultilingualCountriesHelper(0))
    private val userInfo = UserInformationRepository(store.boxFor(de.ji.schwabe.tebonin.model.UserData::class.java), store.boxFor(de.ji.schwabe.tebonin.model.DiagnosisEntity::class.java))
    private val results = TrainingResultRepository(store.boxFor(TrainingResult::class.java), prefs)
    private val vertigo = VertigoSeverityRepository(store.boxFor(de.ji.schwabe.tebonin.repository.VertigoSeverityRecord::class.java), results, network, prefs, userInfo)
    /**
     * The repositories below are the same instances the assertions later read, so whatever the
     * view model saves through them is visible directly.
     */
    private val active = ActiveTrainingRepository(
        store.boxFor(ExerciseState::class.java), store.boxFor(ExerciseSet::class.java), vertigo,
        results, userInfo, TrainingResultSelector(userInfo, results), prefs
    )
    private val progress = ExerciseProgressRepository(store.boxFor(ExerciseProgress::class.java), userInfo, network, prefs)
    /**
     * Returns fixed values and reports a non-tablet, non-debuggable build, so nothing under test
     * depends on real resources.
     */
    private val resources = object : ResourceProvider {
        override fun getString(resId: Int) = ""
        override fun getFormattedString(resId: Int, vararg args: Any?) = ""
        override fun isTablet() = false
        override fun isDebuggable() = false
    }

    /**
     * Reminder and diagnosis are written before the view model is constructed so that it sees them
     * when it builds or resumes its session plan; calling it again over the same store yields a
     * second view model on the same persisted data.
     */
    private fun flow(reminder: Boolean = false, diagnosis: Diagnosis = Diagnosis.DiagnosisCase(Diagnosis.DiagnosisCase.Side.RIGHT)): ExerciseFlowViewModel {
        prefs.setReminder(reminder)
        userInfo.setDiagnosis(diagnosis)
        return ExerciseFlowViewModel(TrainingResultSaver(), active, results, resources, prefs, progress,
            RepetitionsHolder(store.boxFor(ExerciseInstructionRepetitions::class.java)))
    }

    @After
    fun close() {
        // deleteAllFiles comes after close because ObjectBox does not delete the files of a store
        // that is still open.
        store.close()
        store.deleteAllFiles()
    }

    /**
     * Sends the events one at a time and in the given order, exactly as separate sendEvent calls
     * would.
     */
    private fun ExerciseFlowViewModel.send(vararg events: ExerciseEvent) = events.forEach { sendEvent(it) }

    @Test
    fun wholeSessionEndsCompletedAndIsStored() {
        val flow = flow()
        // Restart, retry and pause take the new session up to waiting for the first repetition.
        flow.send(ExerciseEvent.OnRestart, ExerciseEvent.OnRetry, ExerciseEvent.OnPause)
        assertTrue(flow.state is ExerciseSessionState.Waiting)
        // Two repetitions and then a timeout bring the flow to the question, which the class
        // comment places after the second repetition.
        flow.send(ExerciseEvent.OnNextExercise, ExerciseEvent.OnNextExercise, ExerciseEvent.OnTimeout)
        assertTrue(flow.state is ExerciseSessionState.Done)
        // The first answer and the third repetition finish the exercise; the later stop, resume,
        // restart, second answer and restart must still end in a completed summary.
        flow.send(ExerciseEvent.OnQuestionAnswered(Feedback.YES, false), ExerciseEvent.OnNextExercise, ExerciseEvent.OnStop,
            ExerciseEvent.OnResume, ExerciseEvent.OnRestart, ExerciseEvent.OnQuestionAnswered(Feedback.YES, false),
            ExerciseEvent.OnRestart)
        assertEquals(ResultState.COMPLETED, (flow.state as ExerciseSessionState.Summarized).sessionSummary)
        assertTrue(prefs.isTrainingDone())
        val stored = store.boxFor(TrainingResult::class.java).all.single()
        assertEquals(ResultState.COMPLETED, stored.resultState)
        // Two answers are sent, yet the stored result holds exactly one YES.
        assertEquals(listOf(Feedback.YES), stored.answers.map { it.answer })
        // Finishing the session clears the active summary in the repository.
        assertEquals(null, active.activeSummary)
        // After the summary a plan for the next slot already exists, and the flow rests until it
        // is due.
        val next = flow.sessionPlanSource.sessionPlan!!
        assertTrue(flow.state is ExerciseSessionState.Resting)
        assertEquals(exercise.TimeSlot.SECOND, next.timeSlot)
    }

    @Test
    fun abortedSessionIsStoredAsAborted() {
        val flow = flow()
        // Back on the perform screen returns to the video; a stale session is ended there.
        flow.send(ExerciseEvent.OnRestart, ExerciseEvent.OnRetry, ExerciseEvent.OnPause, ExerciseEvent.OnBackPressed)
        assertTrue(flow.state is ExerciseSessionState.Paused)
        // Starting from the paused state ends the session as aborted and stores it.
        flow.send(ExerciseEvent.OnStart)
        assertEquals(ResultState.ABORTED, (flow.state as ExerciseSessionState.Summarized).sessionSummary)
        assertEquals(ResultState.ABORTED, store.boxFor(TrainingResult::class.java).all.single().resultState)
    }

    @Test
    fun leavingKeepsTheSessionForTheNextFlow() {
        val flow = flow()
        flow.send(ExerciseEvent.OnRestart, ExerciseEvent.OnRetry, ExerciseEvent.OnPause, ExerciseEvent.OnNextExercise)
        // The view model's own back handling is used here, not the OnBackPressed event, and it
        // leaves the flow resting rather than summarized.
        flow.onBackPressed()
        assertTrue(flow.state is ExerciseSessionState.Resting)
        // A second view model over the same store picks up the unfinished plan: it has the same
        // start time and the one repetition already done.
        val resumed = flow()
        assertEquals(flow.sessionPlanSource.sessionPlan!!.startedAt, resumed.sessionPlanSource.sessionPlan!!.startedAt)
        assertEquals(1, resumed.state.currentState().numRepetitionsDone)
        // Leaving the flow ends nothing, so no result is written.
        assertEquals(0, store.boxFor(TrainingResult::class.java).count())
    }

    @Test
    fun theOverviewsStartAfterAFinishedExerciseGoesOnToTheNextOne() {
        val flow = flow(diagnosis = Diagnosis.Chronic)
        // Destructuring a List calls get(0) and get(1), so this throws unless the Chronic plan has
        // at least two exercises.
        val (first, second) = flow.state.exercises
        flow.send(ExerciseEvent.OnRestart, ExerciseEvent.OnRetry, ExerciseEvent.OnPause)
        // Counts every repetition of the first exercise before reporting it finished.
        repeat(first.numRepetitions) { flow.send(ExerciseEvent.OnNextExercise) }
        flow.send(ExerciseEvent.OnExerciseFinished(first.exercise), ExerciseEvent.OnResume)
        assertTrue(flow.state is ExerciseSessionState.Resting)
        // The restart after resting moves on to the second exercise instead of repeating the
        // first.
        flow.send(ExerciseEvent.OnRestart)
        assertTrue(flow.state is ExerciseSessionState.Prepared)
        assertEquals(second.exercise, flow.state.currentState().exercise)
    }

    @Test
    fun showInstructionsAgainGoesBackToTheVideo() {
        val flow = flow()
        flow.send(ExerciseEvent.OnRestart, ExerciseEvent.OnRetry, ExerciseEvent.OnPause,
            ExerciseEvent.OnNextExercise, ExerciseEvent.OnNextExercise, ExerciseEvent.OnTimeout,
            ExerciseEvent.OnQuestionAnswered(Feedback.NO, true))
        assertTrue(flow.state is ExerciseSessionState.Paused)
        // screenOf maps a state to a navigation destination; answering NO with the flag set lands
        // on the instruction video.
        assertEquals(R.id.instructionVideoFragment, ExerciseFlowViewModel.screenOf(flow.state))
    }

    @Test
    fun progressIsStoredPerRepetition() {
        val flow = flow()
        flow.send(ExerciseEvent.OnRestart, ExerciseEvent.OnRetry, ExerciseEvent.OnPause, ExerciseEvent.OnNextExercise)
        // Each repetition updates the active summary at once, while the per-day progress row is
        // written only later.
        assertEquals(1, active.activeSummary!!.exercises.single().numRepetitionsDone)
        assertEquals(0, store.boxFor(ExerciseProgress::class.java).count())
        flow.send(ExerciseEvent.OnNextExercise, ExerciseEvent.OnTimeout, ExerciseEvent.OnQuestionAnswered(Feedback.YES, false),
            ExerciseEvent.OnNextExercise)
        // Once the one-exercise plan is finished, exactly one progress row exists, with 1 of 1
        // exercises done.
        val day = store.boxFor(ExerciseProgress::class.java).all.single()
        assertEquals(1, day.numExercisesDone)
        assertEquals(1, day.numExercisesToDo)
    }

    @Test
    fun dueVertigoRatingIsStoredAndTheSessionGoesOnToTheVideo() {
        // With the reminder on, the restart leads to Ready, where the severity rating is due
        // before the video.
        val flow = flow(reminder = true)
        flow.send(ExerciseEvent.OnRestart)
        assertTrue(flow.state is ExerciseSessionState.Ready)
        val rating = ExerciseVertigoSeverityViewModel(vertigo)
        rating.exerciseFlowViewModel = flow
        // Index 4 is selected before the layout is bound, so the binding reads it from the view
        // model.
        rating.selectionState.selectedIndex.set(4)
        ResultHistoryBinding2(object : DataBindingComponent {}, LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
            .inflate(R.layout.fragment_vertigo_severity_rating, null)).apply {
            setVariable(BR.viewModel, rating)
            executePendingBindings()
            // The callback on the inflated binding goes through the real layout and into the
            // rating view model, which advances the flow.
            onIndexSelected(1)
        }
        assertTrue(flow.state is ExerciseSessionState.Paused)
        assertEquals(false, flow.state.currentState().shouldShowSeverityRating)
        val records = vertigo.vertigoSeverityRecordBox
        // The record is written asynchronously, so this polls every 20 ms and fails with a timeout
        // after 5 seconds if none appears.
        runBlocking { withTimeout(5000) { while (records.count() == 0L) delay(20) } }
        assertEquals(5, records.all.single().severityLevel)
    }

    /** Records what the screens play; the state flow is what the player reports. */
    private class FakePlayer : PlayerControl {
        /**
         * Holds the last path segment of every URI handed to setSources or setSource, in order.
         */
        val played = mutableListOf<String>()
        /**
         * With replay 1, tryEmit always succeeds, and a value emitted before the view model starts
         * collecting is still delivered to it.
         */
        val states = MutableSharedFlow<Int>(replay = 1)
        override fun setSources(vararg sources: UriProvider) { sources.forEach { played += it.getUri(RuntimeEnvironment.getApplication()).lastPathSegment!! } }
        override fun getStateFlow() = states
        /**
         * Tests that reach the real player object fail here instead of going on silently.
         */
        override fun getPlayer(): Player = throw UnsupportedOperationException()
        override fun release() {}
        override fun setSource(source: UriProvider) = setSources(source)
        override fun playFromStart() {}
        override fun seekToEnd() {}
        override fun pause() {}
        override fun resume() {}
        override fun stop() {}
    }

    @Test
    fun videoEndCountsTheInstructionAndGoesToThePreparation() {
        val flow = flow()
        flow.send(ExerciseEvent.OnRestart)
        val player = FakePlayer()
        val video = InstructionVideoViewModel(prefs, player, RepetitionsHolder(store.boxFor(ExerciseInstructionRepetitions::class.java)), resources)
        video.exerciseFlowViewModel = flow
        // Showing the Ready state makes the video view model queue the two instruction clips of
        // the exercise.
        video.showState(flow.state)
        player.states.tryEmit(4)
        // Runs the collection of the emitted player state and whatever it posts to the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(flow.state is ExerciseSessionState.Prepared)
        assertEquals(listOf("ROTATE_UPPER_BODY_AND_HEAD_HORIZONTAL_1.mp4", "ROTATE_UPPER_BODY_AND_HEAD_HORIZONTAL_2.mp4"), player.played)
        // The finished video adds one completed repetition to the instruction count for this
        // exercise.
        assertEquals(1, store.boxFor(ExerciseInstructionRepetitions::class.java).all.single().completedRepetitions)
    }

    @Test
    fun performedRepetitionIsCountedWhenItsTimerRunsOut() {
        val flow = flow()
        flow.send(ExerciseEvent.OnRestart, ExerciseEvent.OnRetry, ExerciseEvent.OnPause)
        val player = FakePlayer()
        val perform = PerformExerciseViewModel(player, PlaylistFactory, userInfo)
        perform.exerciseFlowViewModel = flow
        perform.showState(flow.state)
        // Moves the main looper's clock 74 seconds ahead, so the countdowns the perform view model
        // scheduled for its first repetition all run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10 + 60 + 4))
        assertEquals(1, active.activeSummary!!.exercises.single().numRepetitionsDone)
        // Only the first three clips are checked, since more may be queued after the repetition
        // ends.
        assertEquals(listOf("PrepareForExercise.mp3", "FirstExerciseExecution.mp3", "ExerciseFinished.mp3"), player.played.take(3))
        assertTrue(perform.isPreExercise.get())
    }

    @Test
    fun directionalExercisesPlayTheirOwnDirectionsInstruction() {
        mapOf(
            Exercise.TORSO_HEAD_YAW_ROTATION_HORIZONTAL to "Torso_Head_Rotation_Horizontal.mp3",
            Exercise.TORSO_HEAD_YAW_ROTATION_VERTICAL to "Torso_Head_Rotation_Vertical.mp3",
            Exercise.WALKING_ROPE_GAZE_UP to "Walking_Rope_Gaze_Up.mp3",
            Exercise.WALKING_ROPE_GAZE_DOWN to "Walking_Rope_Gaze_Down.mp3",
        ).forEach { (exercise, clip) ->
            val player = FakePlayer()
            val perform = PerformExerciseViewModel(player, PlaylistFactory, userInfo)
            // Builds the steps from a one-exercise Active state directly, without a flow view
            // model.
            perform.createSteps(ExerciseSessionState.Active(listOf(ExerciseState(exercise to 1))))
            perform.startNextStep()
            // 12 seconds is enough for the preparation clip and the exercise's own direction clip,
            // and the assertion shows nothing else is played by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10 + 2))
            // Stops the pending countdown so it cannot run during the next exercise's idling on
            // the same looper.
            perform.stopCountdown()
            assertEquals(listOf("PrepareForExercise.mp3", clip), player.played)
        }
    }
}
