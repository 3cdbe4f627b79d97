/*
 * Tests reminder alarms end to end under Robolectric. AlarmScheduler on a fresh ObjectBox store
 * schedules exact alarms per slot. Firing one runs the receiver that posts the pending-training
 * notification, and a boot broadcast reaches BootReceiver, which schedules every slot again. The
 * test application injects the scheduler built in setUp into those receivers, so setUp must run
 * before any broadcast. Alarms are read back from the shadow alarm manager and told apart by the
 * slot name in their intent's action.
 */
package de.ji.schwabe.tebonin.util.broadcastreceiver

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.alarm.AlarmScheduler
import app.diagnosis2.TrainingResultSelector
import app.networking.TeboninApi
import app.platform.AppEnvironment
import app.preferences.PreferenceStore
import app.repository.ActiveTrainingRepository
import app.repository.NetworkRepositoryImpl
import app.repository.ReminderScheduler
import app.repository.TrainingResultRepository
import app.repository.UserInformationRepository
import app.repository.VertigoSeverityRepository
import app.support.MultilingualCountriesHelper
import dagger.android.AndroidInjector
import dagger.android.HasBroadcastReceiverInjector
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.MyObjectBox
import de.ji.schwabe.tebonin.model.ReminderTime
import de.ji.schwabe.tebonin.model.exercise.TrainingResult
import exercise.TimeSlot
import io.objectbox.kotlin.boxFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import retrofit2.Retrofit
import java.util.Calendar

/** Reminders through the scheduler and the receivers the manifest declares, on the app's store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReminderTest.App::class)
class ReminderTest {
    /** Hands the receivers the scheduler, as the app's receiver injector does. */
    class App : Application(), HasBroadcastReceiverInjector {
        /**
         * Assigned in setUp, before any broadcast is sent.
         */
        lateinit var scheduler: AlarmScheduler
        override fun broadcastReceiverInjector() = AndroidInjector<BroadcastReceiver> {
            // Only these two receivers get the scheduler, and any other receiver is left as it is.
            when (it) {
                is BootReceiver -> it.exerciseNotificationManager = scheduler
                is PendingExerciseBroadcastReceiver -> it.exerciseNotificationManager = scheduler
            }
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private val store = MyObjectBox.builder().androidContext(app).build()
    private val prefs = PreferenceStore(app.getSharedPreferences("prefs", Context.MODE_PRIVATE))
    private val users = UserInformationRepository(store.boxFor(), store.boxFor())
    private val results = TrainingResultRepository(store.boxFor(), prefs)
    private val alarmManager = app.getSystemService(AlarmManager::class.java)!!
    private val notificationManager = app.getSystemService(NotificationManager::class.java)!!

    @Before
    fun setUp() {
        // Allows exact alarms, which the per-slot checks below look for.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // An acute diagnosis gives all three reminder slots.
        users.setDiagnosis(Diagnosis.Acute)
        prefs.setReminder(true)
        val network = NetworkRepositoryImpl(
            Retrofit.Builder().baseUrl("http://localhost/").build().create(TeboninApi::class.java),
            MultilingualCountriesHelper(0))
        val severity = VertigoSeverityRepository(store.boxFor(), results, network, prefs, users)
        val active = ActiveTrainingRepository(store.boxFor(), store.boxFor(), severity, results, users,
            TrainingResultSelector(users, results), prefs)
        // Built with the same boxes and preferences as the test's repositories, so results saved
        // in a test are seen by the scheduler.
        app.scheduler = AlarmScheduler(alarmManager, notificationManager, AppEnvironment(app), users,
            ReminderScheduler(users, store.boxFor()), results, active, prefs, app)
    }

    @After
    fun close() {
        store.close()
        store.deleteAllFiles()
    }

    /**
     * Today at the given time with seconds and milliseconds cleared, so it compares to whole
     * minutes.
     */
    private fun today(hour: Int, minute: Int) = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /** The exact alarms per slot (the alarm-clock entries carry no slot). */
    private fun slotAlarms() = shadowOf(alarmManager).scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.action != null }
        .associateBy { TimeSlot.valueOf(shadowOf(it.operation).savedIntent.action!!) }

    private fun fireFirstSlotAlarm() {
        // Fired at once rather than at its trigger time.
        store.boxFor<ReminderTime>().put(ReminderTime(0, today(0, 0).time, TimeSlot.FIRST))
        app.scheduler.scheduleAlarm(TimeSlot.FIRST)
        shadowOf(alarmManager).fireAlarm(slotAlarms().getValue(TimeSlot.FIRST))
        // Delivery runs on the main looper, which must be idled for the receiver to act.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun storedReminderTimeGivesAnExactAlarmAtItsNextOccurrence() {
        // Midnight today is already past, so the next occurrence is midnight tomorrow: today(0, 0)
        // plus one day.
        store.boxFor<ReminderTime>().put(ReminderTime(0, today(0, 0).time, TimeSlot.SECOND))

        app.scheduler.scheduleAlarm(TimeSlot.SECOND)

        val alarm = slotAlarms().getValue(TimeSlot.SECOND)
        // the scheduler keeps the current milliseconds
        assertEquals(today(0, 0).apply { add(Calendar.DATE, 1) }.timeInMillis / 1000, alarm.triggerAtTime / 1000)
        // The intent also carries the slot's time value as an int extra.
        assertEquals(TimeSlot.SECOND.time, shadowOf(alarm.operation).savedIntent.getIntExtra("KEY_NOTIFICATION_TIME_SLOT", -1))
    }

    @Test
    fun alarmShowsTheNotificationWhileTodaysTrainingsAreNotDone() {
        fireFirstSlotAlarm()

        // The notification posted under id 252, whose title and content-intent flag are checked.
        val notification = shadowOf(notificationManager).getNotification(252)
        assertEquals(app.getString(R.string.notification_pending_training_title),
            notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals(true, shadowOf(notification.contentIntent).savedIntent.getBooleanExtra("KEY_STARTED_FROM_REMINDER", false))
        // the slot's next alarm is set again
        assertEquals(1, slotAlarms().size)
    }

    @Test
    fun alarmShowsNothingOnceTodaysTrainingsAreDone() {
        // One saved result per slot counts as all of today's trainings done.
        TimeSlot.values().forEach { results.saveTrainingResults(TrainingResult(timeSlot = it)) }

        fireFirstSlotAlarm()

        assertNull(shadowOf(notificationManager).getNotification(252))
    }

    @Test
    fun bootSchedulesEverySlotAgain() {
        // Addressed to the app's package so it reaches the receiver declared in the manifest.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        // With the acute diagnosis, every slot gets its alarm back.
        assertEquals(TimeSlot.values().toSet(), slotAlarms().keys)
    }
}
