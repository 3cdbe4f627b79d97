/*
 * Builds MainViewModel through ViewModelFactory from the app's own providers. It runs on a fresh
 * ObjectBox store, a SharedPreferences file and a ReplacementServer serving files from
 * stubs/server-files. start() points the network at that server, builds the object graph, then
 * reports a network as available to every connectivity callback registered so far. The test sets
 * status codes on two server paths and waits until the view model shows both results.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import app.di.AppModuleProvider
import app.di.ApplicationHolder
import app.di.NetworkMonitorProvider
import app.di.RepositoryProvider
import app.maintenance.MaintenanceResult
import app.networking.AuthAuthenticator
import app.networking.ServerSettings
import app.preferences.PreferenceStore
import appmodule.UtilityModule
import constants.ConstantProvider
import datamodule.DataModuleProvider
import datasource.DataProvider
import de.ji.schwabe.tebonin.model.DiagnosisEntity
import de.ji.schwabe.tebonin.model.MyObjectBox
import de.ji.schwabe.tebonin.model.UserActivity
import de.ji.schwabe.tebonin.model.UserData
import de.ji.schwabe.tebonin.model.api.ExerciseProgress
import ids.IdProvider
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import persistence.EntityProvider
import progress.ProgressRepositoryFactory
import services.ClientProvider
import stubs.server.ReplacementServer
import java.io.File

/** The main view model, built by ViewModelFactory, checks the app version and the app lock at start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = ReplacementServer(File("stubs/server-files"))
    private val store = MyObjectBox.builder().androidContext(app).build()
    private val flagStore = PreferenceStore(app.getSharedPreferences("main", Context.MODE_PRIVATE))

    @After
    fun close() {
        server.stop()
        store.close()
        store.deleteAllFiles()
    }

    private fun start(): MainViewModel {
        // Set before any client is built from the chain below.
        ServerSettings.baseUrl = server.baseUrl()
        val module = UtilityModule()
        val client = ClientProvider(module, EntityProvider(Provider { flagStore }, 5), Provider { AuthAuthenticator(flagStore) })
        val network = provision.ApplicationHolder(module, DataProvider(module, DataModuleProvider(module, client)))
        val users = RepositoryProvider(Provider { store.boxFor(UserData::class.java) }, Provider { store.boxFor(DiagnosisEntity::class.java) }, 1)
        val prefs = Provider { flagStore }
        val holder = ApplicationHolder(app)
        val viewModel = viewmodel.ViewModelFactory(IdProvider(Provider { store.boxFor(UserActivity::class.java) }, 6), users, users,
            ProgressRepositoryFactory(Provider { store.boxFor(ExerciseProgress::class.java) }, users, network, prefs), network,
            RepositoryProvider(network, prefs, 0), AppModuleProvider(holder, 5), prefs,
            NetworkMonitorProvider(AppModuleProvider(holder, 0), prefs, ConstantProvider(2), network)).get() as MainViewModel
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Runs after the factory, so callbacks registered while building are among those told that
        // network 1 is available.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        return viewModel
    }

    private fun waitFor(condition: () -> Boolean) {
        // Checks the condition up to 100 times, about 2 s in all. Between tries it idles the main
        // looper so posted work runs, then sleeps 20 ms. On timeout it returns silently and leaves
        // the failure to the asserts.
        repeat(100) { if (condition()) return; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    @Test
    fun requiredUpdateAndLockAreShown() {
        // Each path answers with the given status code. The view model turns the first into an
        // update-required result and the second into a lock.
        server.setStatus("version_support_check", 426)
        server.setStatus("active", 423)
        val viewModel = start()
        // Both results arrive asynchronously, so the wait is on both together.
        waitFor { viewModel.maintenanceResult.value != null && viewModel.isLocked.value == true }
        assertTrue(viewModel.maintenanceResult.value is MaintenanceResult.UpdateRequired)
        assertTrue(viewModel.isLocked.value!!)
    }
}
