/*
 * Starts MainActivity again and again against one replacement server that serves
 * stubs/server-files and is shared by every test in the class. Each test walks the start through
 * the helpers startApp, click, throughDiagnosis, download and rate. It then checks the navigation
 * destination, the stored user data or the requests the server recorded. Tests that change an
 * endpoint's status set it back to 200 in a finally block, because the server outlives each test.
 */
package start

import android.content.DialogInterface
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import app.networking.ServerSettings
import de.ji.schwabe.tebonin.MainActivity
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.Age
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.Gender
import de.ji.schwabe.tebonin.model.UserData
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowLooper
import stubs.server.ReplacementServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app started from MainActivity against the replacement server, one short test per job: start
 * and routing, tutorial, user data and diagnosis, download, severity rating, onboardings to the
 * overview, version check and app lock.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        private lateinit var server: ReplacementServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ReplacementServer(File("stubs/server-files"))
            // The base URL is a global setting, so it is set once before any activity is created.
            ServerSettings.baseUrl = server.baseUrl()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun newInstallGoesThroughTheTutorialToTheUserDataWhereTheNextStartResumes() {
        val activity = startApp()
        assertEquals(R.id.onboardingFragment, activity.destination)
        // Three taps on the same tutorial button take a new install to the loading screen; a
        // second start lands there again, so the progress is kept across starts.
        repeat(3) { activity.click(R.id.fragment_tutorial_6) }
        assertEquals(R.id.abdom_logo_loading_fragment, activity.destination)
        assertEquals(R.id.abdom_logo_loading_fragment, startApp().destination)
    }

    @Test
    fun versionCheckShowsUpdateRequiredAndUnavailable() {
        // 426 and 423 are the HTTP statuses Upgrade Required and Locked; each must open a dialog
        // whose title is the string paired with it.
        for ((status, title) in listOf(426 to R.string.update_required_title, 423 to R.string.no_connection_title)) {
            server.setStatus("version_support_check", status)
            try {
                startApp()
                val dialog = ShadowDialog.getLatestDialog()
                // The title is read through AppCompat's alertTitle view and compared with the
                // string resolved in the dialog's own context.
                assertEquals(dialog.context.getString(title), (dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)).text.toString())
            } finally {
                server.setStatus("version_support_check", 200)
            }
        }
    }

    @Test
    fun userDataContinuesOnlyWithGenderAgeAndConsent() {
        val activity = startApp()
        repeat(3) { activity.click(R.id.fragment_tutorial_6) }
        val continueButton = activity.findViewById<View>(R.id.fragment_user_data_5)
        assertFalse(continueButton.isEnabled)
        // A child is clicked in each of the first two groups, so only the consent decides the
        // button's state below.
        activity.findViewById<ViewGroup>(R.id.fragment_user_data_1).getChildAt(0).performClick()
        activity.findViewById<ViewGroup>(R.id.fragment_user_data_2).getChildAt(1).performClick()
        val consent = activity.findViewById<CheckBox>(R.id.fragment_user_data_3)
        consent.isChecked = false
        // The main looper is idled after each change so the binding can update the button before
        // its enabled state is read.
        ShadowLooper.idleMainLooper()
        assertFalse(continueButton.isEnabled)
        consent.isChecked = true
        ShadowLooper.idleMainLooper()
        assertTrue(continueButton.isEnabled)
    }

    @Test
    fun lockedAppShowsUnavailable() {
        server.setStatus("active", 423)
        try {
            val activity = startApp()
            val connectivity = activity.getSystemService(ConnectivityManager::class.java)
            // Reports a new network as available to every callback the activity registered, as if
            // a connection had just come up.
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            // Twenty rounds of 100 ms looper time with a 20 ms real sleep give background calls
            // time to finish and post back.
            repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(activity.getString(R.string.no_connection_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        } finally {
            server.setStatus("active", 200)
        }
    }

    @Test
    fun userDataAndDiagnosisAreStoredAndTheDiagnosisSentWhenTheDownloadStarts() {
        // Counting the requests first lets drop(sent) skip what earlier tests sent to the shared
        // server; single then demands exactly one diagnoses request from this test.
        val sent = server.received().size
        val activity = startApp().apply { throughDiagnosis() }
        val users = activity.viewModel.userInformationRepository
        assertEquals(UserData(1, Gender.FEMALE, Age.BETWEEN_50_59, true), users.userData)
        assertEquals(Diagnosis.Acute, users.getLatestDiagnosis())
        assertEquals(R.id.downloadFragment, activity.destination)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Ten rounds of 100 ms looper time and a 50 ms sleep let the upload started by the
        // dialog's positive button reach the server.
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        assertEquals("acute_vertigo", server.received().drop(sent).single { it.path == "diagnoses" }.json()["diagnosisName"].asString)
    }

    @Test
    fun downloadOnWifiFetchesTheMediaAndMovesOnToTheSeverityOnboarding() {
        val activity = startApp().apply { throughDiagnosis(); download() }
        assertEquals(R.id.non_premium_home_fragment, activity.destination)
        assertTrue(activity.viewModel.flagStore.getSavedDiagnosis() != null)
    }

    @Test
    fun severityRatingIsSentThenTheFirstExerciseOnboardingFollows() {
        val sent = server.received().size
        val activity = startApp().apply { throughDiagnosis(); download(); rate() }
        // Exactly one vertigo_scores request arrives in this test, and it carries the score 1.
        assertEquals(1, server.received().drop(sent).single { it.path == "vertigo_scores" }.json()["score"].asInt)
        assertEquals(R.id.offline_home_fragment, activity.destination)
    }

    @Test
    fun firstExerciseTrainingAndNotificationOnboardingsEndOnTheOverview() {
        val activity = startApp().apply { throughDiagnosis(); download(); rate() }
        activity.click(R.id.fragment_exercise_onboarding_3)
        assertEquals(R.id.training_fragment, activity.destination)
        activity.clickText(R.string.button_start_training)
        assertEquals(R.id.explanation_fragment, activity.destination)
        repeat(2) { activity.click(R.id.fragment_tutorial_6) }
        assertEquals(R.id.home_fragment, activity.destination)
    }
}
