/*
 * Checks PreferenceStore against a Robolectric SharedPreferences file. Each value is written
 * through to the preferences, so a second store over the same file reads back what the first one
 * set.
 */
package app.preferences

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The flags the welcome routing reads, set by the calls of the screens that complete each step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceStoreTest {
    private val sharedPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)

    /**
     * The six flags in a fixed order, so one list comparison checks them all.
     */
    private fun MaintenancePreferences.routingFlags() =
        listOf(isDebug(), isPremium(), isOnline(), isTrainingDone(), isConfigured(), isAccepted())

    @Test
    fun welcomeRoutingFlagsAreSetByTheStepsAndKept() {
        val store: MaintenancePreferences = PreferenceStore(sharedPreferences)
        assertEquals(List(6) { false }, store.routingFlags())

        store.setAutoUpdate(true)
        store.markSeen()
        store.setNotified(true)
        store.clearSession()
        store.clearDiagnosis()
        store.markNotificationOnboardingShown()

        // After the six calls all six flags read true, and they also read true from a new store.
        assertEquals(List(6) { true }, PreferenceStore(sharedPreferences).routingFlags())
    }

    @Test
    fun userIdIsGeneratedOnceAndKept() {
        val store: MaintenancePreferences = PreferenceStore(sharedPreferences)
        assertEquals("", store.getLanguage())

        // markChecked creates the value on its first call only, and the second call keeps it.
        store.markChecked()
        val id = store.getLanguage()
        store.markChecked()

        assertTrue(id.isNotBlank())
        assertEquals(id, PreferenceStore(sharedPreferences).getLanguage())
    }
}
