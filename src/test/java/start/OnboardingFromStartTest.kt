package start

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.networking.ServerSettings
import com.google.gson.JsonObject
import de.ji.schwabe.tebonin.MainActivity
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.Age
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.Gender
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.ReplacementServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * J2-J7 from the start: a new install walked by clicks from MainActivity through tutorial, user data,
 * diagnosis, confirmation, download, vertigo severity and the onboarding pagers to the home overview,
 * against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingFromStartTest {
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

    private lateinit var activity: MainActivity

    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The welcome screen routes after two seconds.
        idle(30)
    }

    private fun idle(times: Int = 5) =
        repeat(times) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    private fun screen() = activity.getNavController().currentDestination?.id

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    private fun click(id: Int) = click(activity.findViewById<View>(id)!!)

    private fun child(id: Int, index: Int): View = activity.findViewById<ViewGroup>(id)!!.getChildAt(index)

    /** Pages through a pager screen with its next button until the app leaves it. */
    private fun pageThrough(destination: Int) {
        assertEquals(destination, screen())
        repeat(10) { if (screen() == destination) click(R.id.fragment_tutorial_6) }
    }

    /** Idles until [done] holds (downloads and uploads run on other threads), at most about 12 s. */
    private fun idleUntil(done: () -> Boolean) = repeat(100) { if (!done()) idle(1) }

    /** The bodies the server received on [path], once at least one has arrived. */
    private fun uploads(path: String): List<JsonObject> {
        idleUntil { server.received().any { it.path == path } }
        return server.received().filter { it.path == path }.map { it.json() }
    }

    @Test
    fun newInstallOnboardsThroughEveryStepToTheHomeOverview() {
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        start()
        pageThrough(R.id.onboardingFragment) // J2 tutorial

        // J3 user data: male, 60-69, consent, Continue
        assertEquals(R.id.abdom_logo_loading_fragment, screen())
        click(child(R.id.fragment_user_data_1, 1))
        click(child(R.id.fragment_user_data_2, 2))
        click(R.id.fragment_user_data_3)
        click(R.id.fragment_user_data_5)

        // J4 diagnosis "acute" (first button), submit, confirm
        assertEquals(R.id.diagnosisFragment, screen())
        click(R.id.fragment_diagnosis_1)
        click(R.id.fragment_diagnosis_8)
        assertEquals(R.id.diagnosisConfirmationFragment, screen())
        click(R.id.fragment_diagnosis_confirmation_3)
        val users = activity.viewModel.userInformationRepository
        assertEquals(Gender.MALE to Age.BETWEEN_60_69, users.userData!!.let { it.gender to it.age })
        assertEquals(Diagnosis.Acute, users.getLatestDiagnosis())

        // J5 download: the size dialog's OK downloads and unpacks the diagnosis' zips; the diagnosis is uploaded
        assertEquals(R.id.downloadFragment, screen())
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        idleUntil { screen() != R.id.downloadFragment }
        assertTrue(File(activity.filesDir, "Audio/PrepareForExercise.mp3").length() > 0)
        assertTrue(File(activity.filesDir, "Video/WALKING_STRAIGHT_1.mp4").length() > 0)
        assertEquals(listOf("acute_vertigo"), uploads("diagnoses").map { it["diagnosisName"].asString })

        // J6 vertigo severity onboarding, then the first rating ("no vertigo" = 1), stored and uploaded
        pageThrough(R.id.non_premium_home_fragment)
        assertEquals(R.id.loading_vertigo_fragment, screen())
        click(child(R.id.item_complaint_vertigo_2, 0))
        click(R.id.fragment_vertigo_severity_rating_6)
        assertEquals(listOf(1), uploads("vertigo_scores").map { it["score"].asInt })
        val flags = activity.viewModel.flagStore
        assertTrue(flags.isPremium())

        // J7 first-exercise onboarding opens the first training
        assertEquals(R.id.offline_home_fragment, screen())
        click(R.id.fragment_exercise_onboarding_3)
        assertEquals(R.id.training_fragment, screen())
        assertTrue(flags.isOnline())

        // The first training (J10) is not walked here: its end sets this flag. The next start routes on.
        flags.clearSession()
        start()
        // The user data stored at the confirmation is uploaded at this start, and the routing passes the
        // user data, diagnosis, download and rating steps on what they stored.
        assertEquals(listOf("male" to "60-69"), uploads("me").map { it["gender"].asString to it["age"].asString })
        pageThrough(R.id.configuration_fragment)
        assertEquals(R.id.training_fragment, screen())
        click(child(R.id.start_button_container, 0))
        pageThrough(R.id.explanation_fragment)
        assertEquals(R.id.home_fragment, screen())
        assertTrue(flags.isConfigured() && flags.isAccepted())
    }
}
