/*
 * Runs the app's real network stack against ReplacementServer, a local server that records each
 * request, serves files from a directory, and can revoke tokens or answer a chosen path with a
 * chosen status. The NetworkRepository is assembled from the same providers the app uses, after
 * the server's base URL has been set. The tests call repository methods and jobs, MainViewModel,
 * MaintenanceHelper and LockManager, then compare request bodies and the local state left behind.
 * Asynchronous work is awaited by polling with a time limit, and each test ends by stopping the
 * server and deleting the ObjectBox store.
 */
package app.networking

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.lockmanager.LockManager
import app.maintenance.MaintenanceHelper
import app.maintenance.MaintenanceResult
import app.platform.AppEnvironment
import app.preferences.PreferenceStore
import app.repository.ExerciseProgressRepository
import app.repository.NetworkRepository
import app.repository.SaveVertigoSeverityRecordsJob
import app.repository.TrainingResultRepository
import app.repository.UserActivityRepository
import app.repository.UserInformationRepository
import app.repository.VertigoSeverityRepository
import app.repository.sendProgressData
import app.state.AppState
import app.support.MultilingualCountriesHelper
import app.ui2.cachedFormatter
import app.viewmodel.MainViewModel
import app.viewmodel.UploadDiagnosisJob
import appmodule.UtilityModule
import datamodule.DataModuleProvider
import datasource.DataProvider
import de.ji.schwabe.tebonin.model.Age
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.Gender
import de.ji.schwabe.tebonin.model.MyObjectBox
import de.ji.schwabe.tebonin.model.api.ExerciseProgress
import de.ji.schwabe.tebonin.model.UserActivity
import de.ji.schwabe.tebonin.model.UserData
import de.ji.schwabe.tebonin.model.api.UserDiagnosis
import de.ji.schwabe.tebonin.repository.VertigoSeverityRecord
import io.objectbox.kotlin.boxFor
import java.util.Calendar
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import persistence.EntityProvider
import provision.ApplicationHolder
import services.ClientProvider
import stubs.server.ReplacementServer
import java.io.File
import java.nio.file.Files
import java.util.Date

/** The app's network wiring (as TeboninApplication joins it) against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkLayerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A temporary directory; the server offers the files placed in it as downloadable zips.
     */
    private val zips: File = Files.createTempDirectory("zips").toFile()
    private val server = ReplacementServer(zips)
    private val prefs = PreferenceStore(app.getSharedPreferences("test", Context.MODE_PRIVATE))
    private val repository: NetworkRepository

    /**
     * Properties initialise in textual order, so this block runs once server and prefs exist but
     * before store and users. The base URL is set first so that the client chain built next talks
     * to the replacement server.
     */
    init {
        ServerSettings.baseUrl = server.baseUrl()
        val module = UtilityModule()
        val client = ClientProvider(module, EntityProvider(Provider { prefs }, 5), Provider { AuthAuthenticator(prefs) })
        val api = DataModuleProvider(module, client)
        // The holder's result is cast to NetworkRepository, and every test goes through it.
        repository = ApplicationHolder(module, DataProvider(module, api)).get() as NetworkRepository
    }

    private val store = MyObjectBox.builder().androidContext(app).build()
    /**
     * The reified boxFor picks each box type from the constructor's parameter types.
     */
    private val users = UserInformationRepository(store.boxFor(), store.boxFor())

    @After
    fun stop() {
        server.stop()
        store.close()
        store.deleteAllFiles()
    }

    /**
     * Local midnight a given number of days back; for example, daysAgo(1) is yesterday at
     * 00:00:00.000, so it compares equal to the dates the tests store.
     */
    private fun daysAgo(days: Int) = Calendar.getInstance().apply {
        add(Calendar.DATE, -days)
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * Formats a date as yyyy-MM-dd in the default time zone, the form the progress bodies carry.
     */
    private fun day(date: Date) = java.text.SimpleDateFormat("yyyy-MM-dd").format(date)

    @Test
    fun severityRecordsAreUploadedAndMarkedUploaded() = runBlocking {
        val box = store.boxFor<VertigoSeverityRecord>()
        val severity = VertigoSeverityRepository(box, TrainingResultRepository(store.boxFor(), prefs), repository, prefs, users)
        val records = listOf(VertigoSeverityRecord(severityLevel = 2), VertigoSeverityRecord(severityLevel = 5))
        records.forEach { box.put(it) }
        // The job is invoked with the test's coroutine scope; it uploads each record and marks it
        // as uploaded in the box.
        SaveVertigoSeverityRecordsJob(records, severity)(this)
        // The bodies are compared as sets, because the upload order is not asserted.
        assertEquals(setOf("""{"score":2}""", """{"score":5}"""), server.received().map { it.body }.toSet())
        assertEquals(listOf(true, true), box.all.map { it.wasUploaded })
    }

    @Test
    fun progressOfPastDaysIsSentWithZeroForMissingDays() = runBlocking {
        val box = store.boxFor<ExerciseProgress>()
        // Yesterday has 1 of 2 exercises done and today 1 of 4.
        box.put(ExerciseProgress(numExercisesDone = 1, numExercisesToDo = 2, date = daysAgo(1)))
        box.put(ExerciseProgress(numExercisesDone = 1, numExercisesToDo = 4, date = Date()))
        // With the expiry three days back, the days after it up to yesterday are due. Day −2 has
        // no row and is sent as 0, and day −1 is sent as 1/2 = 50 %.
        prefs.setExpiry(daysAgo(3))
        ExerciseProgressRepository(box, users, repository, prefs).sendProgressData(this)
        assertEquals(setOf(
            """{"date":"${day(daysAgo(2))}","progress":0}""",
            """{"date":"${day(daysAgo(1))}","progress":50}""",
        ), server.received().map { it.body }.toSet())
        // Only today's row remains, with a progress of 1/4 = 25.
        assertEquals(listOf(25), box.all.map { it.progress })
        // The last checked day moves to the newest day that was sent.
        assertEquals(daysAgo(1), prefs.getLastChecked())
    }

    @Test
    fun progressThatCannotBeSentIsKeptWithTheLastSentDay() = runBlocking {
        val box = store.boxFor<ExerciseProgress>()
        box.put(ExerciseProgress(numExercisesDone = 1, numExercisesToDo = 2, date = daysAgo(1)))
        prefs.setExpiry(daysAgo(3))
        // Once the server is stopped, every send fails.
        server.stop()
        ExerciseProgressRepository(box, users, repository, prefs).sendProgressData(this)
        // The unsent row stays, and the last checked day remains at the expiry date.
        assertEquals(1L, box.count())
        assertEquals(daysAgo(3), prefs.getLastChecked())
    }

    /**
     * users fills two of the constructor's parameters, and every collaborator shares the same
     * repository and prefs.
     */
    private fun mainViewModel() = MainViewModel(UserActivityRepository(store.boxFor()), users, users,
        ExerciseProgressRepository(store.boxFor(), users, repository, prefs), repository,
        MaintenanceHelper(repository, MultilingualCountriesHelper(12), prefs), AppEnvironment(app), prefs,
        LockManager(app.getSystemService(ConnectivityManager::class.java), prefs, AppState(), repository))

    @Test
    fun mainViewModelUploadsTheUserDataOnceWithTheDeviceId() {
        // User data is present, so building MainViewModel starts its upload.
        users.userData = UserData(0, Gender.MALE, Age.BETWEEN_50_59, true)
        mainViewModel()
        // The upload finishes asynchronously, so the loop idles the main looper every 10 ms until
        // the diagnosis flag is set or 5 s have passed.
        val end = System.currentTimeMillis() + 5_000
        while (!prefs.isDiagnosisSaved() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(prefs.isReady())
        val body = server.received().single().json()
        // The uploaded deviceId equals what prefs.getLanguage() returns, and every login used that
        // same id.
        assertEquals(prefs.getLanguage(), body["deviceId"].asString)
        assertEquals(setOf(body["deviceId"].asString), server.logins().map { it.json()["deviceId"].asString }.toSet())
        // A second MainViewModel sends nothing more, so the received count stays at 1.
        mainViewModel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, server.received().size)
    }

    @Test
    fun diagnosisJobUploadsTheStoredDiagnosis() = runBlocking {
        users.setDiagnosis(Diagnosis.Acute)
        // Building MainViewModel may send requests of its own, so only the single request to
        // diagnoses is picked out.
        UploadDiagnosisJob(mainViewModel()).run()
        assertEquals("""{"diagnosisName":"${Diagnosis.Acute.diagnosisIdentifier}"}""",
            server.received().single { it.path == "diagnoses" }.body)
    }

    @Test
    fun uploadsSendTheBodiesTheServerExpects() = runBlocking {
        repository.uploadUserInformation(UserData(0, Gender.FEMALE, Age.BETWEEN_70_79, true), "device-1")
        repository.uploadDiagnosis(UserDiagnosis("acute_vertigo"))
        repository.uploadVertigoSeverity(VertigoSeverityRecord(severityLevel = 4))
        // Date(43_200_000) is noon UTC on 1970-01-01, so the formatted day stays 1970-01-01 in
        // every zone from UTC−12 to UTC+11.
        repository.uploadExerciseProgress(Date(43_200_000), 50)
        repository.uploadUserActivity(UserActivity(0, Date(0), Date(60_000)))
        // Each request is reduced to method, path and body, and only the first four are compared
        // as text.
        val bodies = server.received().map { "${it.method} ${it.path} ${it.body}" }
        assertEquals(listOf(
            """PUT me {"deviceId":"device-1","age":"70-79","gender":"female","country":"switzerland"}""",
            """POST diagnoses {"diagnosisName":"acute_vertigo"}""",
            """POST vertigo_scores {"score":4}""",
            """POST exercise_progresses {"date":"1970-01-01","progress":50}""",
        ), bodies.take(4))
        // The activity upload is checked by parsing endDate back with cachedFormatter, so the
        // check does not depend on how the date is written.
        val activity = server.received()[4].json()
        assertEquals(Date(60_000), cachedFormatter.value.parse(activity["endDate"].asString))
    }

    @Test
    fun a401LeadsToOneLoginAndTheRetriedRequest() = runBlocking {
        // The first upload's 401 leads to one login, and the second upload reuses the token
        // obtained then.
        repository.uploadDiagnosis(UserDiagnosis("a"))
        repository.uploadDiagnosis(UserDiagnosis("b"))
        assertEquals(1, server.logins().size)
        val deviceId = server.logins()[0].json()["deviceId"].asString
        assertTrue(deviceId.isNotEmpty())
        assertEquals(deviceId, prefs.getLanguage())
        // Both accepted requests carried the same authorization, the value prefs.getRegion()
        // holds.
        assertEquals(listOf(prefs.getRegion(), prefs.getRegion()), server.received().map { it.authorization })

        // After the tokens are revoked, the next upload triggers a second login with the same
        // device id. received() then holds three requests, without the rejected attempt.
        server.revokeTokens()
        repository.uploadDiagnosis(UserDiagnosis("c"))
        assertEquals(2, server.logins().size)
        assertEquals(deviceId, server.logins()[1].json()["deviceId"].asString)
        assertEquals(3, server.received().size)
    }

    @Test
    fun versionAnswersGiveTheMaintenanceStates() = runBlocking {
        val helper = MaintenanceHelper(repository, MultilingualCountriesHelper(12), prefs)
        // With no status set the version check passes; each HTTP status then set on
        // version_support_check maps to one maintenance result.
        assertTrue(helper.checkForMaintenanceBreak() is MaintenanceResult.NoMaintenance)
        server.setStatus("version_support_check", 426)
        assertTrue(helper.checkForMaintenanceBreak() is MaintenanceResult.UpdateRequired)
        server.setStatus("version_support_check", 423)
        assertTrue(helper.checkForMaintenanceBreak() is MaintenanceResult.Unavailable)
        server.setStatus("version_support_check", 503)
        assertTrue(helper.checkForMaintenanceBreak() is MaintenanceResult.MaintenanceBreak.ActiveBreak)
    }

    @Test
    fun lockAnswerLocksTheApp() = runBlocking {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val lockManager = LockManager(connectivity, prefs, AppState(), repository)
        // Every registered connectivity callback is told that a network is available before the
        // lock check runs.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        server.setStatus("active", 423)
        lockManager.checkLockStateAndNotify()
        // The lock is applied asynchronously, so prefs are polled until locked, within 5 s, before
        // lockedFlow is checked.
        withTimeout(5_000) { while (!prefs.isLocked()) delay(10) }
        assertTrue(lockManager.lockedFlow.value)

        // Answering 200 on the same path unlocks the app again by the same route.
        server.setStatus("active", 200)
        lockManager.checkLockStateAndNotify()
        withTimeout(5_000) { while (prefs.isLocked()) delay(10) }
        assertEquals(false, lockManager.lockedFlow.value)
    }

    @Test
    fun downloadEndpointsHandOutUrlsOfTheServedZips() = runBlocking {
        // 1234 zero bytes, served under the audio zip's name.
        File(zips, "audio_acute_chronic_vertigo.zip").writeBytes(ByteArray(1234))
        val response = repository.fetchContent("ch", "audio_acute_chronic_vertigo.zip")
        assertEquals(200, response.code())
        // The returned URL is fetched with a plain OkHttpClient, outside the app's auth chain, and
        // the length of what comes back must match the file.
        val zip = OkHttpClient().newCall(Request.Builder().url(response.body()!!.url).build()).execute()
        assertEquals(1234L, zip.body!!.contentLength())
        // A zip that is not in the directory answers 404.
        assertEquals(404, repository.fetchArticle("video_acute_chronic_vertigo_hd.zip").code())
    }
}
