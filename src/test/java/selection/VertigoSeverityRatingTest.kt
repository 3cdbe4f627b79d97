/*
 * Runs the first vertigo-severity rating end to end against a local replacement server and an
 * on-disk object store. Two item cards are tapped through their generated bindings, and the rating
 * screen's binding confirms the choice. The test then waits for the stored record to be marked as
 * uploaded. The network repository is built through the app's own providers, so the request the
 * server records is the one the app sends. Finally the model's pending navigation is replayed on a
 * proxy navigator to read the next destination.
 */
package selection

import android.app.Application
import android.content.Context
import app.nav.Navigator
import app.networking.AuthAuthenticator
import app.networking.AuthorizationInterceptor
import app.networking.ServerSettings
import app.platform.AppEnvironment
import app.preferences.PreferenceStore
import app.repository.NetworkRepository
import app.repository.TrainingResultRepository
import app.repository.UserInformationRepository
import app.repository.VertigoSeverityRepository
import appmodule.UtilityModule
import datamodule.DataModuleProvider
import datasource.DataProvider
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.MyObjectBox
import de.ji.schwabe.tebonin.repository.VertigoSeverityRecord
import de.ji.schwabe.tebonin.ui.vertigoseverity.VertigoSeverityRatingViewModel
import io.objectbox.kotlin.boxFor
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingComponent
import app.ui.binding.ExerciseCardBinding
import app.ui.binding.ResultHistoryBinding2
import de.ji.schwabe.tebonin.BR
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import provision.ApplicationHolder
import services.ClientProvider
import stubs.server.ReplacementServer
import java.lang.reflect.Proxy
import java.nio.file.Files
import javax.inject.Provider

/** The first vertigo-severity rating: one level selected, stored, uploaded, then the next step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VertigoSeverityRatingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = ReplacementServer(Files.createTempDirectory("zips").toFile())
    private val prefs = PreferenceStore(app.getSharedPreferences("prefs", Context.MODE_PRIVATE))
    private val store = MyObjectBox.builder().androidContext(app).build()

    @After
    fun stop() {
        // Stops the server, then closes the store before deleting its files, because ObjectBox
        // only deletes the files of a closed store.
        server.stop()
        store.close()
        store.deleteAllFiles()
    }

    /**
     * One empty binding component serves every binding the test creates by hand.
     */
    private val component = object : DataBindingComponent {}

    private fun inflate(layout: Int) = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)).inflate(layout, null)

    private fun network(): NetworkRepository {
        // The base URL is global and is set before the providers run, so the client they build
        // talks to this test's server.
        ServerSettings.baseUrl = server.baseUrl()
        val module = UtilityModule()
        val client = ClientProvider(module, Provider { AuthorizationInterceptor(prefs) }, Provider { AuthAuthenticator(prefs) })
        return ApplicationHolder(module, DataProvider(module, DataModuleProvider(module, client))).get() as NetworkRepository
    }

    @Test
    fun theSelectedLevelIsStoredUploadedAndTheFirstExerciseOnboardingFollows() {
        val users = UserInformationRepository(store.boxFor(), store.boxFor())
        val records = store.boxFor<VertigoSeverityRecord>()
        val viewModel = VertigoSeverityRatingViewModel(AppEnvironment(app),
            VertigoSeverityRepository(records, TrainingResultRepository(store.boxFor(), prefs), network(), prefs, users), users)
        val state = viewModel.selectionState
        // Nothing is selected yet, so the choice cannot be confirmed.
        assertFalse(state.enabled.get())

        // A tap on an item card, then on another: only the last one stays selected.
        for (index in listOf(2, 6)) {
            // Each card gets its own binding over a freshly inflated item layout, and
            // onIndexSelected on that binding acts as the tap.
            ExerciseCardBinding(component, inflate(R.layout.item_complaint_vertigo)).apply {
                setVariable(BR.viewModel, state.items[index])
                onIndexSelected(1)
            }
        }
        assertTrue(state.enabled.get())

        ResultHistoryBinding2(component, inflate(R.layout.fragment_vertigo_severity_rating)).apply {
            setVariable(BR.viewModel, viewModel)
            executePendingBindings()
            onIndexSelected(1)
        }

        // The upload runs off the test thread, so this polls every 20 ms for up to 5 s;
        // singleOrNull keeps the loop going while there is no record or more than one.
        runBlocking { withTimeout(5000) { while (records.all.singleOrNull()?.wasUploaded != true) delay(20) } }
        val record = records.all.single()
        // The record holds level 7, chosen by the card at index 6, the later of the two taps.
        assertEquals(7, record.severityLevel)
        assertTrue(record.wasUploaded)
        // The server saw exactly one request, the POST of that score as JSON.
        assertEquals(listOf("""POST vertigo_scores {"score":7}"""), server.received().map { "${it.method} ${it.path} ${it.body}" })
        var next: Any? = null
        // The proxy records the first argument of navigateWithBundle, the destination id, and
        // answers null to every call.
        viewModel.commonIntentions.value!!.handle(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
            if (method.name == "navigateWithBundle") next = args[0]
            null
        } as Navigator)
        assertEquals(R.id.offline_home_fragment, next)
    }
}
