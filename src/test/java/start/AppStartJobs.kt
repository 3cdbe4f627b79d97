package start

import app.networking.ServerSettings
import de.ji.schwabe.tebonin.MainActivity
import de.ji.schwabe.tebonin.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import stubs.server.ReplacementServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * J1 start and routing, J17 version check: the app started from MainActivity against the replacement
 * server. Named outside surefire's default includes until TeboninApplication and AppComponent join the
 * build (then: mvn test -Dtest=AppStartJobs, or rename it to AppStartTest).
 */
@RunWith(RobolectricTestRunner::class)
class AppStartJobs {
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

    @Test
    fun newInstallGoesToTheTutorialThenToTheUserData() {
        assertEquals(R.id.onboardingFragment, start().getNavController().currentDestination?.id)

        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putBoolean("KEY_WAS_ONBOARDING_COMPLETED", true).commit()
        assertEquals(R.id.abdom_logo_loading_fragment, start().getNavController().currentDestination?.id)
    }

    @Test
    fun requiredUpdateIsShown() {
        server.setStatus("version_support_check", 426)
        try {
            start()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertNotNull(dialog)
        } finally {
            server.setStatus("version_support_check", 200)
        }
    }
}
