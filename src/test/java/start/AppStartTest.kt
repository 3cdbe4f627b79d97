package start

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import stubs.server.ReplacementServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app started from MainActivity against the replacement server, one short test per job: J1 start
 * and routing, J2 tutorial, J3/J4 user data and diagnosis, J5 download, J6 severity rating, J7/J8
 * onboardings to the overview, J17 version check and app lock.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        private lateinit var server: ReplacementServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ReplacementServer(File("stubs/server-files"))
            ServerSettings.baseUrl = server.baseUrl()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The welcome screen routes after two seconds.
        repeat(30) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        return activity
    }

    private fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
    }

    private fun onboardingDone() = android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putBoolean("KEY_WAS_ONBOARDING_COMPLETED", true).commit()

    @Test
    fun newInstallGoesToTheTutorialThenToTheUserData() {
        assertEquals(R.id.onboardingFragment, start().getNavController().currentDestination?.id)

        onboardingDone()
        assertEquals(R.id.abdom_logo_loading_fragment, start().getNavController().currentDestination?.id)
    }

    @Test
    fun versionCheckShowsUpdateRequiredAndUnavailable() {
        for ((status, title) in listOf(426 to R.string.update_required_title, 423 to R.string.no_connection_title)) {
            server.setStatus("version_support_check", status)
            try {
                start()
                val dialog = ShadowDialog.getLatestDialog()
                assertEquals(dialog.context.getString(title), (dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)).text.toString())
            } finally {
                server.setStatus("version_support_check", 200)
            }
        }
    }

    @Test
    fun tutorialPagesThroughItsCardsToTheUserData() {
        val activity = start()
        repeat(3) { activity.click(R.id.fragment_tutorial_6) }
        assertEquals(R.id.abdom_logo_loading_fragment, activity.getNavController().currentDestination?.id)
    }

    @Test
    fun userDataContinuesOnlyWithGenderAgeAndConsent() {
        onboardingDone()
        val activity = start()
        val continueButton = activity.findViewById<View>(R.id.fragment_user_data_5)
        assertFalse(continueButton.isEnabled)
        activity.findViewById<ViewGroup>(R.id.fragment_user_data_1).getChildAt(0).performClick()
        activity.findViewById<ViewGroup>(R.id.fragment_user_data_2).getChildAt(1).performClick()
        val consent = activity.findViewById<CheckBox>(R.id.fragment_user_data_3)
        consent.isChecked = false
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
            val activity = start()
            val connectivity = activity.getSystemService(ConnectivityManager::class.java)
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(activity.getString(R.string.no_connection_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
        } finally {
            server.setStatus("active", 200)
        }
    }

    /** From a finished tutorial through the user data (female, 50-59) and the diagnosis (acute) to the download. */
    private fun throughDiagnosis(): MainActivity {
        onboardingDone()
        val activity = start()
        activity.findViewById<ViewGroup>(R.id.fragment_user_data_1).getChildAt(0).performClick()
        activity.findViewById<ViewGroup>(R.id.fragment_user_data_2).getChildAt(1).performClick()
        activity.click(R.id.fragment_user_data_5)
        activity.click(R.id.fragment_diagnosis_1)
        activity.click(R.id.fragment_diagnosis_8)
        activity.click(R.id.fragment_diagnosis_confirmation_3)
        return activity
    }

    /** Accepts the download's size dialog on Wi-Fi and waits for the media. */
    private fun MainActivity.download() {
        val cm = getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(50) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
    }

    private val MainActivity.destination get() = getNavController().currentDestination?.id

    @Test
    fun userDataAndDiagnosisAreStoredAndTheDiagnosisSentWhenTheDownloadStarts() {
        val sent = server.received().size
        val activity = throughDiagnosis()
        val users = activity.viewModel.userInformationRepository
        assertEquals(UserData(1, Gender.FEMALE, Age.BETWEEN_50_59, true), users.userData)
        assertEquals(Diagnosis.Acute, users.getLatestDiagnosis())
        assertEquals(R.id.downloadFragment, activity.destination)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        assertEquals("acute_vertigo", server.received().drop(sent).single { it.path == "diagnoses" }.json()["diagnosisName"].asString)
    }

    @Test
    fun downloadOnWifiFetchesTheMediaAndMovesOnToTheSeverityOnboarding() {
        val activity = throughDiagnosis()
        activity.download()
        assertEquals(R.id.non_premium_home_fragment, activity.destination)
        assertTrue(activity.viewModel.flagStore.getSavedDiagnosis() != null)
    }

    /** Rates the vertigo "1" on the severity screen after the download. */
    private fun rated(): MainActivity {
        val activity = throughDiagnosis()
        activity.download()
        repeat(2) { activity.click(R.id.fragment_tutorial_6) }
        assertEquals(R.id.loading_vertigo_fragment, activity.destination)
        val list = activity.findViewById<RecyclerView>(R.id.fragment_vertigo_severity_rating_5)
        list.getChildAt(0).findViewById<ViewGroup>(R.id.item_complaint_vertigo_2).getChildAt(0).performClick()
        activity.click(R.id.fragment_vertigo_severity_rating_6)
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        return activity
    }

    @Test
    fun severityRatingIsSentThenTheFirstExerciseOnboardingFollows() {
        val sent = server.received().size
        val activity = rated()
        assertEquals(1, server.received().drop(sent).single { it.path == "vertigo_scores" }.json()["score"].asInt)
        assertEquals(R.id.offline_home_fragment, activity.destination)
    }

    @Test
    fun firstExerciseTrainingAndNotificationOnboardingsEndOnTheOverview() {
        val activity = rated()
        activity.click(R.id.fragment_exercise_onboarding_3)
        assertEquals(R.id.training_fragment, activity.destination)
        val start = ArrayList<View>()
        activity.window.decorView.findViewsWithText(start, activity.getString(R.string.button_start_training), View.FIND_VIEWS_WITH_TEXT)
        start.single().performClick()
        repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
        assertEquals(R.id.explanation_fragment, activity.destination)
        repeat(2) { activity.click(R.id.fragment_tutorial_6) }
        assertEquals(R.id.home_fragment, activity.destination)
    }
}
