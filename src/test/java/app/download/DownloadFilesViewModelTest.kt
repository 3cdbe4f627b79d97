/*
 * Robolectric tests that build the download view model on its real networking chain, pointed at a
 * ReplacementServer that serves zip archives from a folder. Each test sets the network type
 * through the shadowed ConnectivityManager and records alert dialogs through a proxy Navigator. It
 * then presses a dialog button or calls startDownload, and checks state, preferences and files,
 * polling where the work runs off the main thread. The server's received requests show whether the
 * diagnoses request was sent. close() stops the server and deletes the ObjectBox store after
 * closing it.
 */
package app.download

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.di.providers.ServiceFactory
import app.files.CheckSumHelper
import app.nav.Navigator
import app.ui2.ButtonAction
import app.networking.AuthAuthenticator
import app.networking.AuthorizationInterceptor
import app.networking.ServerSettings
import app.platform.AppEnvironment
import app.preferences.PreferenceStore
import app.repository.NetworkRepository
import app.repository.UserInformationRepository
import app.support.MultilingualCountriesHelper
import appmodule.UtilityModule
import datamodule.DataModuleProvider
import datasource.DataProvider
import de.ji.schwabe.tebonin.model.Age
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.Gender
import de.ji.schwabe.tebonin.model.UserData
import de.ji.schwabe.tebonin.model.Mp3FileMediaSource
import download.DownloadClient
import download.ZipExtractor
import exercise.Exercise
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import provision.ApplicationHolder
import services.ClientProvider
import stubs.server.ReplacementServer

/** The download screen's view model, joined as the app joins it, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadFilesViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The factory is asked with id 2 and its result is cast to BoxStore; the cast fails if that id
     * yields anything else.
     */
    private val store = ServiceFactory(Provider { app }, 2).get() as BoxStore
    private val prefs = PreferenceStore(app.getSharedPreferences("prefs", Context.MODE_PRIVATE))
    private val users = UserInformationRepository(store.boxFor(), store.boxFor())
    /**
     * The same case is stored as the user's diagnosis in viewModel(). After a download it is
     * compared with both the saved and the current diagnosis.
     */
    private val diagnosis = Diagnosis.DiagnosisCase(Diagnosis.DiagnosisCase.Side.LEFT)
    /**
     * Shadowed by Robolectric. cellular(), wifi() and the no-connection test change what it
     * reports.
     */
    private val cm = app.getSystemService(ConnectivityManager::class.java)
    /**
     * Set by viewModel(); it stays null in a test that never builds one, hence the safe call in
     * close().
     */
    private var server: ReplacementServer? = null

    @After
    fun close() {
        server?.stop()
        // Closed before deleteAllFiles, because ObjectBox deletes the files only of a closed
        // store.
        store.close()
        store.deleteAllFiles()
    }

    private fun viewModel(zipFolder: File): Pair<DownloadFilesViewModel, DownloadDataHelper> {
        // Also stored in the field so that close() can stop it.
        val server = ReplacementServer(zipFolder).also { server = it }
        // ServerSettings.baseUrl is shared static state, so each test points it at its own server
        // before the network chain is built.
        ServerSettings.baseUrl = server.baseUrl()
        // Marks the preferences checked and stores the diagnosis before the helper and the view
        // model are built, since the download list and the later saved-diagnosis checks rely on
        // it.
        prefs.markChecked()
        users.setDiagnosis(diagnosis)
        val module = UtilityModule()
        // Each Provider lambda builds a new interceptor or authenticator on every get, both
        // reading the same prefs.
        val client = ClientProvider(module, Provider { AuthorizationInterceptor(prefs) }, Provider { AuthAuthenticator(prefs) })
        val network = ApplicationHolder(module, DataProvider(module, DataModuleProvider(module, client))).get() as NetworkRepository
        val helper = DownloadDataHelper(prefs, users, network, MultilingualCountriesHelper(12))
        // users is passed for two repository parameters, and helper is the same instance that is
        // returned, so the tests' createDownloadList calls see the view model's state.
        val vm = DownloadFilesViewModel(users, DownloadClient(), ZipExtractor(), prefs, network, users,
            AppEnvironment(app), app, helper, CheckSumHelper(MultilingualCountriesHelper(12), Downloader()))
        return vm to helper
    }

    /** The dialogs the view model shows: (title, message, first button, second button). */
    private fun dialogs(vm: DownloadFilesViewModel): List<Array<Any?>> {
        // The returned list fills in later as intentions are handled, so dialogs() must run before
        // the action that shows the dialogs. Tests take element 2 or 3 of an entry as a
        // ButtonAction.
        val shown = mutableListOf<Array<Any?>>()
        // The proxy returns null for every method and records only the argument arrays of
        // showAlertDialog calls.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Navigator::class.java)) { _, m, a ->
            if (m.name == "showAlertDialog") shown.add(a)
            null
        } as Navigator
        // observeForever needs no lifecycle owner, so every intention the view model emits is
        // handled at once by the recording navigator.
        vm.commonIntentions.observeForever { it.handle(navigator) }
        return shown
    }

    private fun cellular() {
        // Gives the active network a cellular transport with internet capability, which puts the
        // view model on its mobile-network path.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    private fun wifi() {
        // Replaces the active network's capabilities with a Wi-Fi transport only.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    private fun await(condition: () -> Boolean) {
        // Polls for up to 20 s. Each round idles the main looper so that posted work runs, then
        // sleeps 20 ms so that background threads can move on.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checks the condition once more, so a condition still false at the deadline fails the
        // test instead of hanging it. For example, a download stuck for 20 s fails here.
        assertTrue(condition())
    }

    /**
     * The qualifiers run this test with the de-CH configuration and default locale, which the size
     * label and the first download list are computed under.
     */
    @Test
    @Config(qualifiers = "de-rCH")
    fun downloadForTheDiagnosisPutsTheFilesInPlaceAndRecordsIt() {
        val (vm, helper) = viewModel(File("stubs/server-files"))
        // Before the download, two entries are due.
        assertEquals(2, helper.createDownloadList(app).size)
        wifi()
        val dialogs = dialogs(vm)
        // The size dialog: German audio and the benign videos.
        assertEquals("85.9", vm.sizeLabel)

        (dialogs.single()[2] as ButtonAction).action()
        // The size dialog is the only one recorded; pressing its first button is expected to store
        // both diagnoses, which await polls for up to 20 s.
        await { prefs.getSavedDiagnosis() == diagnosis && prefs.getCurrentDiagnosis() == diagnosis }

        // The downloaded files are where the media sources look for them.
        assertTrue(File(Mp3FileMediaSource("ShortBreak").getUri(app).path!!).isFile)
        assertTrue(File(Exercise.WALKING_OBSTACLES.secondVideoSource.getUri(app).path!!).isFile)
        // The temporary download.zip is gone and nothing is left to download.
        assertFalse(File(app.filesDir, "download.zip").exists())
        assertEquals(emptyList<DownloadData>(), helper.createDownloadList(app))
        // The diagnoses request is awaited on its own, since it can arrive after the files are in
        // place.
        await { server!!.received().any { it.path == "diagnoses" } }

        // In Switzerland another language needs the audio again, not the video.
        val locale = Locale.getDefault()
        // The default locale is shared JVM state, so it is restored in the finally block even when
        // the assertion fails.
        Locale.setDefault(Locale("fr", "CH"))
        try {
            assertEquals(listOf("Audio"), helper.createDownloadList(app).map { it.directoryName })
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun aFileFailingItsChecksumEndsInCorruptFiles() {
        val zips = Files.createTempDirectory("zips").toFile()
        // A one-entry archive under the served audio archive's file name, whose bytes differ from
        // the stub's, so the downloaded file does not match its expected checksum.
        ZipOutputStream(File(zips, "audio_benign_positional_vertigo.zip").outputStream()).use {
            it.putNextEntry(ZipEntry("ShortBreak.mp3"))
            it.write("not the placeholder".toByteArray())
        }
        val (vm, _) = viewModel(zips)
        wifi()

        vm.startDownload()
        // Polls until the state reaches ThemeRes.DialogTheme.DialogDarkFloating.
        await { vm.state.get() == ThemeRes.DialogTheme.DialogDarkFloating }
        // No diagnosis is saved, so the rejected file does not count as a finished download.
        assertEquals(null, prefs.getSavedDiagnosis())
        zips.deleteRecursively()
    }

    @Test
    fun anArchiveThatBreaksOffAfterAGoodFileEndsInCorruptFiles() {
        // Reads a good ShortBreak.mp3 from the stub archive so that the first entry unpacks
        // normally.
        val good = java.util.zip.ZipFile("stubs/server-files/audio_benign_positional_vertigo.zip").use {
            it.getInputStream(it.getEntry("ShortBreak.mp3")).readBytes()
        }
        val bytes = java.io.ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use {
                it.putNextEntry(ZipEntry("ShortBreak.mp3"))
                it.write(good)
                // Searching for the local-header signature from index 1 skips the first entry's
                // header at offset 0, so the byte changed below is in this second entry's header.
                // The +6 reaches the low byte of its general-purpose flags.
                it.putNextEntry(ZipEntry("ExerciseFinished.mp3"))
                it.write(good)
            }
        }.toByteArray()
        // The second file's own header marks it encrypted, so unpacking stops after the first.
        bytes[String(bytes, Charsets.ISO_8859_1).indexOf("PK\u0003\u0004", 1) + 6] = 1
        val zips = Files.createTempDirectory("zips").toFile()
        // Served under the audio archive's name, in place of the stub archive.
        File(zips, "audio_benign_positional_vertigo.zip").writeBytes(bytes)
        val (vm, _) = viewModel(zips)
        wifi()

        vm.startDownload()
        // Expects the same end state as a file that fails its checksum.
        await { vm.state.get() == ThemeRes.DialogTheme.DialogDarkFloating }
        zips.deleteRecursively()
    }

    @Test
    fun onAMobileNetworkDecliningTheDownloadEndsInNetworkError() {
        val (vm, _) = viewModel(File("stubs/server-files"))
        cellular()
        val dialogs = dialogs(vm)

        // On cellular, startDownload records at least one dialog and leaves the state at
        // ThemeRes.Light.
        vm.startDownload()
        assertEquals(ThemeRes.Light, vm.state.get())
        (dialogs.last()[3] as ButtonAction).action()
        // Pressing the second button of the last dialog sets ThemeRes.DialogTheme.DialogDark at
        // once, without any await, and no Audio directory is created.
        assertEquals(ThemeRes.DialogTheme.DialogDark, vm.state.get())
        assertFalse(File(app.filesDir, "Audio").exists())
    }

    @Test
    fun theUserDataUploadAfterTheDownloadStartedOnAMobileNetworkStartsNoSecondOne() {
        val (vm, _) = viewModel(File("stubs/server-files"))
        // User data is present, so both the download start and the later upload have something to
        // send.
        users.userData = UserData(gender = Gender.MALE, age = Age.BELOW_50)
        cellular()
        val dialogs = dialogs(vm)
        vm.startDownload()
        // Starting on cellular, with no dialog button pressed, already sends one request to the
        // diagnoses path.
        await { server!!.received().count { it.path == "diagnoses" } == 1 }
        // The dialog count before the upload, compared with the count after it.
        val shown = dialogs.size

        runBlocking { vm.uploadUserData() }
        // Runs any intention the upload posted, so a new dialog would already be recorded by the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, dialogs.size)
        // The upload adds exactly one diagnoses request, for 2 in total, and no dialog.
        assertEquals(2, server!!.received().count { it.path == "diagnoses" })
    }

    @Test
    fun noConnectionEndsInNetworkError() {
        val (vm, _) = viewModel(File("stubs/server-files"))
        // With no active NetworkInfo the device reports no connection.
        shadowOf(cm).setActiveNetworkInfo(null)

        vm.startDownload()
        // The state is set synchronously, so it is checked without await.
        assertEquals(ThemeRes.DialogTheme.DialogDark, vm.state.get())
        assertFalse(File(app.filesDir, "Audio").exists())
    }
}
