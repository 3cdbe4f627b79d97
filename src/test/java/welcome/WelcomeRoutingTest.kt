/*
 * Builds the welcome view model through its providers, wired to a test object store, a private
 * SharedPreferences file and a ReplacementServer. It then runs the view model's routing coroutine
 * again each time the install's state changes. Each run collects the singleTop navigation the view
 * model posts; the first route of a new install arrives through navigationEvent instead. After
 * each test the server stops and the store is closed and deleted.
 */
package welcome

import android.app.Application
import android.content.Context
import androidx.navigation.NavDirections
import app.di.RepositoryProvider
import app.networking.AuthAuthenticator
import app.networking.ServerSettings
import appmodule.UtilityModule
import datamodule.DataModuleProvider
import datasource.DataProvider
import persistence.EntityProvider
import provision.ApplicationHolder
import services.ClientProvider
import stubs.server.ReplacementServer
import java.io.File
import app.nav.Navigator
import app.preferences.PreferenceStore
import app.repository.UserInformationRepository
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.MyObjectBox
import de.ji.schwabe.tebonin.model.UserData
import downloads.DownloadHelper
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import severity.SeverityRepositoryProvider
import repository.TrainingResultRepositoryProvider
import java.lang.reflect.Proxy

/** Routing: the welcome screen's view model, built by its providers, sends a new install to the tutorial, then on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelcomeRoutingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val store = MyObjectBox.builder().androidContext(app).build()
    private val prefs = app.getSharedPreferences("routing", Context.MODE_PRIVATE)
    private val flagStore = PreferenceStore(prefs)
    private val server = ReplacementServer(File("stubs/server-files"))
    /**
     * The base URL is set first, before the client chain below is built.
     */
    private val network = run {
        ServerSettings.baseUrl = server.baseUrl()
        val module = UtilityModule()
        val client = ClientProvider(module, EntityProvider(Provider { flagStore }, 5), Provider { AuthAuthenticator(flagStore) })
        ApplicationHolder(module, DataProvider(module, DataModuleProvider(module, client)))
    }
    /**
     * The Provider lambdas defer box lookups until the repositories ask for them; the casts fail
     * if a provider returns another type.
     */
    private val users = RepositoryProvider(Provider { store.boxFor(UserData::class.java) },
        Provider { store.boxFor(de.ji.schwabe.tebonin.model.DiagnosisEntity::class.java) }, 1).get() as UserInformationRepository
    private val trainingResults = TrainingResultRepositoryProvider(
        Provider { store.boxFor(de.ji.schwabe.tebonin.model.exercise.TrainingResult::class.java) }, Provider { flagStore }, 0)
    private val severity = SeverityRepositoryProvider(
        Provider { store.boxFor(de.ji.schwabe.tebonin.repository.VertigoSeverityRecord::class.java) }, trainingResults,
        network, Provider { flagStore }, Provider { users })
    private val viewModel = WelcomeProvider(Provider { flagStore }, Provider { users }, severity,
        DownloadHelper(Provider { flagStore }, Provider { users }, network), Provider { app }).get() as WelcomeViewModel

    @After
    fun close() {
        server.stop()
        store.close()
        store.deleteAllFiles()
    }

    /** The destination the view model sends its navigator to (navigate with singleTop). */
    private fun routedTo(): NavDirections? {
        var directions: NavDirections? = null
        val navigator = Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
            if (method.name == "navigate" && args[1] == true) directions = args[0] as NavDirections
            null
        } as Navigator
        // observeForever needs no lifecycle owner, so events posted while the coroutine runs reach
        // the proxy; the observer is removed afterwards so later runs don't deliver the same
        // events twice.
        val observer = androidx.lifecycle.Observer<app.event.IntentEvent<Navigator>> { it.handle(navigator) }
        viewModel.commonIntentions.observeForever(observer)
        runBlocking { NavigateToDestinationCoroutine(false, viewModel)() }
        viewModel.commonIntentions.removeObserver(observer)
        return directions
    }

    @Test
    fun newInstallGoesToTheTutorialThenToUserDataThenToTheDiagnosis() {
        // A new install sends no singleTop navigation; its first route is posted to
        // navigationEvent, which is read once the main looper has run.
        assertEquals(null, routedTo())
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(R.id.action_abdomLogoLoadingFragment_to_fallParkscreen2,
            viewModel.navigationEvent.value!!.getContentIfNotHandled()!!.actionId)

        // commit writes synchronously, so the next routing run already sees the onboarding as
        // completed.
        prefs.edit().putBoolean("KEY_WAS_ONBOARDING_COMPLETED", true).commit()
        assertEquals(R.id.abdom_logo_loading_fragment, routedTo()!!.actionId)

        // Saving the user data gives it id 1 in the fresh store, and the route to the diagnosis
        // carries that saved copy as its userData argument.
        users.userData = UserData()
        val toDiagnosis = routedTo()!!
        assertEquals(R.id.action_homeFragment_to_initialData, toDiagnosis.actionId)
        assertEquals(UserData(id = 1), toDiagnosis.arguments.getParcelable<UserData>("userData"))
    }
}
