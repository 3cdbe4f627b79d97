/*
 * Drives ProfileViewModel over a real ObjectBox store, SharedPreferences, the app's network chain
 * pointed at a local ReplacementServer, and Robolectric's alarm manager. Each test builds its view
 * model through profile(), which seeds a female user aged 70 to 79 with a chronic diagnosis. The
 * test then triggers an option, a reminder pick or the device-id row. It checks the store, the
 * server's received requests, the scheduled alarm or the copied text. After each test the server
 * stops and the store's files are deleted.
 */
package app.profile

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import app.alarm.AlarmScheduler
import app.di.providers.ServiceFactory
import app.diagnosis2.TrainingResultSelector
import app.networking.AuthAuthenticator
import app.networking.AuthorizationInterceptor
import app.networking.ServerSettings
import app.platform.AppEnvironment
import app.preferences.PreferenceStore
import app.repository.ActiveTrainingRepository
import app.repository.NetworkRepository
import app.repository.ReminderScheduler
import app.repository.TrainingResultRepository
import app.repository.UserInformationRepository
import app.repository.VertigoSeverityRepository
import appmodule.UtilityModule
import datamodule.DataModuleProvider
import datasource.DataProvider
import de.ji.schwabe.tebonin.model.Age
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.Gender
import de.ji.schwabe.tebonin.model.UserData
import exercise.TimeSlot
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import java.nio.file.Files
import java.util.Calendar
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import provision.ApplicationHolder
import services.ClientProvider
import stubs.server.ReplacementServer

/** Profile and settings: changes are stored (and the profile re-uploaded), picked reminder times stored and scheduled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Serves from a fresh temporary directory and records every request it receives.
     */
    private val server = ReplacementServer(Files.createTempDirectory("zips").toFile())
    private val store = ServiceFactory(Provider { app }, 2).get() as BoxStore
    private val prefs = PreferenceStore(app.getSharedPreferences("prefs", Context.MODE_PRIVATE))
    /**
     * The repositories share the store's boxes and the preferences, so what the view model writes
     * is what the asserts read back.
     */
    private val users = UserInformationRepository(store.boxFor(), store.boxFor())
    private val results = TrainingResultRepository(store.boxFor(), prefs)
    private val reminders = ReminderScheduler(users, store.boxFor())
    private val network: NetworkRepository
    private val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    init {
        // Set before the client chain is built, because the upload test relies on requests
        // reaching this server.
        ServerSettings.baseUrl = server.baseUrl()
        val module = UtilityModule()
        val client = ClientProvider(module, Provider { AuthorizationInterceptor(prefs) }, Provider { AuthAuthenticator(prefs) })
        network = ApplicationHolder(module, DataProvider(module, DataModuleProvider(module, client))).get() as NetworkRepository
    }

    private fun profile(): ProfileViewModel {
        val active = ActiveTrainingRepository(store.boxFor(), store.boxFor(),
            VertigoSeverityRepository(store.boxFor(), results, network, prefs, users), results, users,
            TrainingResultSelector(users, results), prefs)
        val alarms = AlarmScheduler(alarmManager, app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
            AppEnvironment(app), users, reminders, results, active, prefs, app)
        users.userData = UserData(0, Gender.FEMALE, Age.BETWEEN_70_79, true)
        users.setDiagnosis(Diagnosis.Chronic)
        return ProfileViewModel(users, reminders, alarms, network, AppEnvironment(app), prefs)
    }

    @After
    fun stop() {
        server.stop()
        // The store is closed before deleteAllFiles, which removes the files of a closed store.
        store.close()
        store.deleteAllFiles()
    }

    @Test
    fun genderAndAgeChangesAreStoredAndUploaded() {
        val viewModel = profile()

        viewModel.maleOption.action()
        viewModel.above80Option.action()

        assertEquals(Gender.MALE, users.userData!!.gender)
        assertEquals(Age.ABOVE_80, users.userData!!.age)
        // The fifth and last age option is the only one selected after the change.
        assertEquals(listOf(false, false, false, false, true), viewModel.ageOptions.map { it.selected.get() })
        val deadline = System.currentTimeMillis() + 5000
        // The upload runs in the background, so this polls every 20 ms for up to 5 s until a
        // request body mentions the new age.
        while (server.received().none { it.body.contains("80") } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The last request to the path me must be a PUT carrying the new gender.
        val upload = server.received().last { it.path == "me" }
        assertEquals("PUT", upload.method)
        assertEquals("male", upload.json()["gender"].asString)
    }

    @Test
    fun pickedReminderTimeIsStoredShownAndScheduled() {
        val viewModel = profile()
        // Picked at 14:05:42. The stored time below has its seconds cut to 0, while hour and
        // minute are kept.
        val picked = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 14); set(Calendar.MINUTE, 5); set(Calendar.SECOND, 42) }.time

        // Allows exact alarms, so the scheduler can set one for the picked time.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ReminderSelectedAction(viewModel, TimeSlot.SECOND).invoke(picked)

        val stored = reminders.getReminderTime(TimeSlot.SECOND).time.let { Calendar.getInstance().apply { time = it } }
        assertEquals(listOf(14, 5, 0), listOf(stored.get(Calendar.HOUR_OF_DAY), stored.get(Calendar.MINUTE), stored.get(Calendar.SECOND)))
        assertEquals("14:05", viewModel.secondTimeSlotItem.text.get())
        val alarm = shadowOf(alarmManager).nextScheduledAlarm!!
        assertEquals(listOf(14, 5), Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
            .let { listOf(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE)) })
    }

    @Test
    fun deviceIdRowHandsTheDeviceIdToTheScreensCopier() {
        // Creates the id before the view model is built, so the row has one to hand over.
        prefs.markChecked()
        val viewModel = profile()
        val copied = mutableListOf<String>()
        @Suppress("UNCHECKED_CAST")
        viewModel.addIntentListener(IntentHandlerAction(0, viewModel) as ProfileEvent.() -> Unit)

        // Handling the posted event calls the copier exactly once, with the stored id of 36
        // characters.
        viewModel.intents.value!!.handle(object : profile.DeviceIdCopier {
            override fun copyDeviceId(deviceId: String) { copied += deviceId }
        })

        assertEquals(36, copied.single().length)
        assertEquals(listOf(prefs.getLanguage()), copied)
    }
}
