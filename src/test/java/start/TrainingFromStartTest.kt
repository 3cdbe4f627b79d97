/*
 * Runs full user journeys on a freshly onboarded install against a ReplacementServer that serves
 * the stubs/server-files folder. One server serves every test in the class: it starts before the
 * first test and stops after the last. Each test onboards a new install by clicks in @Before.
 * Tests drive the activity through the shared top-level helpers and the click overload below, and
 * check the navigation destination after each step. They read results straight from the object
 * store the running app opened.
 */
package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.networking.ServerSettings
import de.ji.schwabe.tebonin.MainActivity
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.TeboninApplication
import de.ji.schwabe.tebonin.model.api.ExerciseProgress
import de.ji.schwabe.tebonin.model.exercise.TrainingResult
import exercise.ResultState
import io.objectbox.kotlin.boxFor
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.ReplacementServer
import java.io.File
import java.util.concurrent.TimeUnit

/** The onboarding walked by clicks from MainActivity, then the training driven from home. */
@RunWith(RobolectricTestRunner::class)
class TrainingFromStartTest {
    private val app = RuntimeEnvironment.getApplication()
    companion object {
        // Shared across the tests, so anything it counts, such as logins, builds up; tests compare
        // against a value taken before they act.
        private lateinit var server: ReplacementServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = ReplacementServer(File("stubs/server-files"))
            // Set before any test starts the app.
            ServerSettings.baseUrl = server.baseUrl()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private lateinit var store: io.objectbox.BoxStore
    private lateinit var activity: MainActivity

    /** A new install onboarded by clicks with benign positional vertigo on the right: home. */
    @Before
    fun onboardingDone() {
        activity = onboarded(R.id.fragment_diagnosis_3, R.id.fragment_diagnosis_6)
        // The store the app opened at its start.
        store = (app as TeboninApplication).exerciseNotificationManager.timeSlotRepository.reminderTimeBox.store
    }

    /**
     * Called with the named child = true, it clicks the container's first child; a one-argument
     * call still resolves to the top-level click.
     */
    private fun MainActivity.click(id: Int, child: Boolean) = if (child) clickChild(id, 0) else click(id)

    /** Lets the clock run (timers, player) while [screen] shows. */
    private fun MainActivity.runWhile(screen: Int) = repeat(400) {
        // Each of up to 400 rounds advances the main looper one second while [screen] is current;
        // once the destination changes, the remaining rounds do nothing, so a screen gets at most
        // about 400 simulated seconds.
        if (destination == screen) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); Thread.sleep(5) }
    }

    /**
     * Gathers the text of every TextView under [v] depth-first, buttons included and whatever
     * their visibility, so the assertions check presence in the tree rather than on screen.
     */
    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    /**
     * Picks the first option in the question's group, then presses question_7 twice; both uses in
     * the session test expect this to leave the question screen.
     */
    private fun MainActivity.answer() {
        click(R.id.fragment_exercise_question_3, child = true)
        click(R.id.fragment_exercise_question_7)
        click(R.id.fragment_exercise_question_7)
    }

    @Test
    fun homeShowsTheGreetingAndTheLegendAndStartsTheSessionOverview() {
        assertEquals(R.id.home_fragment, activity.destination)
        assertTrue(texts(activity.findViewById<View>(R.id.cardHeaderSubtitle)).contains(activity.getString(R.string.overview_next_training_subtitle)))
        assertTrue(activity.findViewById<View>(R.id.fragment_overview_2).isEnabled)
        // The toolbar's item opens the chart's legend, which a tap closes.
        activity.click(R.id.action_information_menu_item)
        assertEquals(R.id.overviewLegendFragment, activity.destination)
        activity.click(R.id.container)
        assertEquals(R.id.home_fragment, activity.destination)

        activity.click(R.id.fragment_overview_2)
        assertEquals(R.id.training_fragment, activity.destination)
        // One exercise (its instruction and three repetitions), four minutes.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.fragment_exercise_overview_1).adapter!!.itemCount)
        assertTrue(texts(activity.window.decorView).containsAll(listOf("4:00", "1 pack", "4 minutes")))
    }

    @Test
    fun sessionRunsThroughItsScreensIsStoredAndTheAdLeadsHomeThenTheSecondOnboarding() {
        activity.click(R.id.fragment_overview_2)
        // The overview's start button is the first child of start_button_container.
        activity.click(R.id.start_button_container, child = true)
        assertEquals(R.id.instructionVideoFragment, activity.destination)
        activity.click(R.id.btn_start)
        // The instruction video plays out on the simulated clock until the app moves on to
        // preparation.
        activity.runWhile(R.id.instructionVideoFragment)
        assertEquals(R.id.exercisePreparationFragment, activity.destination)
        activity.click(R.id.fragment_exercise_preparation_2)
        assertEquals(R.id.exerciseWarningFragment, activity.destination)
        assertEquals(activity.getString(R.string.exercise_warning_message), activity.findViewById<TextView>(R.id.fragment_exercise_warning_1).text.toString())
        activity.click(R.id.fragment_exercise_warning_2)
        assertEquals(R.id.exercisePreparationFragment, activity.destination)
        activity.click(R.id.fragment_exercise_preparation_3)
        assertEquals(R.id.performExerciseFragment, activity.destination)
        // Two repetitions, then the question; the third, then the exercise is finished.
        activity.runWhile(R.id.performExerciseFragment)
        assertEquals(R.id.exerciseQuestionFragment, activity.destination)
        activity.answer()
        activity.runWhile(R.id.performExerciseFragment)
        assertEquals(R.id.exerciseFinishedFragment, activity.destination)
        activity.click(R.id.fragment_exercise_finished_4)
        assertEquals(R.id.training_fragment, activity.destination)
        // A second start from the overview leads straight to the question rather than to another
        // exercise run.
        activity.click(R.id.start_button_container, child = true)
        assertEquals(R.id.exerciseQuestionFragment, activity.destination)
        activity.answer()
        assertEquals(R.id.training_fragment, activity.destination)
        activity.click(R.id.start_button_container, child = true)

        assertEquals(R.id.adFragment, activity.destination)
        // single() fails unless exactly one training result was stored, so the session must have
        // been saved once by the time the ad shows.
        val result = store.boxFor<TrainingResult>().all.single()
        assertEquals(ResultState.COMPLETED, result.resultState)
        assertEquals(1, result.answers.size)
        activity.click(R.id.fragment_ad_3)
        assertEquals(R.id.home_fragment, activity.destination)
        // Home shows the finished training's texts, not the greeting's.
        val done = listOf(R.string.container_exercise_subtitle, R.string.overview_benign_current_rotation).map { activity.getString(it) }
        assertTrue(texts(activity.findViewById<View>(R.id.cardHeaderSubtitle)).any { it in done })
        // Back on home finishes the activity rather than returning to the training screens.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        // The first training is done: a start lands on home, whose start shows the first-exercise
        // onboarding a second time before the session's overview.
        val next = startApp()
        assertEquals(R.id.home_fragment, next.destination)
        next.click(R.id.fragment_overview_2)
        assertEquals(R.id.reminderFragment, next.destination)
        next.click(R.id.fragment_exercise_onboarding_3)
        assertEquals(R.id.training_fragment, next.destination)
    }

    @Test
    fun pastProgressIsUploadedAtTheStartAfterLogin() {
        // Revoking the tokens makes a new login necessary before the upload, which the login count
        // below checks.
        server.revokeTokens()
        val yesterday = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DATE, -1) }.time
        // A progress entry dated yesterday, with one exercise done of two to do; the upload is
        // expected to carry 50 for it.
        store.boxFor<ExerciseProgress>().put(ExerciseProgress(numExercisesDone = 1, numExercisesToDo = 2, date = yesterday))
        val before = server.logins().size
        startApp()
        // Up to 100 idle steps of 100 ms each, stopping early once a request to
        // exercise_progresses has reached the server; last() below fails if none came.
        repeat(100) { if (server.received().none { it.path == "exercise_progresses" }) idle(1) }
        val upload = server.received().last { it.path == "exercise_progresses" }
        assertEquals(50, upload.json()["progress"].asInt)
        assertTrue(server.logins().size > before)
        // The uploaded entry is expected to be gone from the store.
        assertEquals(0, store.boxFor<ExerciseProgress>().count())
    }
}
