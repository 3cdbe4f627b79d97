/*
 * Schedules a recurring reminder alarm for an exercise time slot. The constructor builds one
 * shared broadcast PendingIntent (request code 717) for the alarm-clock entry, defers building a
 * notification builder until first use, and registers the notification channel on Android O and
 * later. scheduleAlarm reads the slot's reminder time from the ReminderScheduler and keeps only
 * its hour and minute, placed on today. If that moment has already passed, it moves to tomorrow.
 * It then registers an alarm-clock entry plus a broadcast for that slot, chosen by API level.
 */
package app.alarm

import app.compat.AlarmHelper
import app.notification.ChannelFactory
import exercise.TimeSlot
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.repository.ActiveTrainingRepository
import app.repository.DiagnosisRepository
import app.repository.ReminderScheduler
import app.repository.TrainingResultRepository
import app.preferences.MaintenancePreferences
import app.ui2.toCalendar
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.util.broadcastreceiver.PendingExerciseBroadcastReceiver
import app.resources.ResourceProvider
import java.util.Calendar

class AlarmScheduler(private val alarmManager: AlarmManager,
                     val notificationManager: NotificationManager,
                     private val resourceProvider: ResourceProvider,
                     val diagnosisRepository: DiagnosisRepository,
                     val timeSlotRepository: ReminderScheduler,
                     val trainingResultRepository: TrainingResultRepository,
                     val exerciseSetRepository: ActiveTrainingRepository,
                     val flagStore: MaintenancePreferences,
                     val appContext: Context) {

    /**
     * The same intent is passed to setAlarmClock both as the AlarmClockInfo show intent and as the
     * operation, so every scheduled slot shares it.
     */
    private val pendingIntent: PendingIntent
    val lazyUri: Lazy<NotificationCompat.Builder>

    init {
        // 717: request code of the intent shown for the alarm clock
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both branches target PendingExerciseBroadcastReceiver with code 717. The older path
            // also passes FLAG_CANCEL_CURRENT, which cancels any matching existing intent before
            // creating a new one.
            pendingIntent = PendingIntent.getBroadcast(appContext, 717, Intent().setComponent(ComponentName(appContext, PendingExerciseBroadcastReceiver::class.java)), PendingIntent.FLAG_IMMUTABLE)
        } else {
            pendingIntent = PendingIntent.getBroadcast(appContext, 717, Intent().setComponent(ComponentName(appContext, PendingExerciseBroadcastReceiver::class.java)), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        // Resolved only on first access: the reminder notification on the channel below, with the alarm sound.
        lazyUri = lazy {
            NotificationCompat.Builder(appContext, resourceProvider.getString(R.string.notification_channel_id))
                .setSmallIcon(R.drawable.icon_reservation)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
        }

        // NotificationChannel exists only from API 26. Creating a channel whose id already exists
        // does not add a duplicate, so repeated construction is harmless.
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {

            notificationManager.createNotificationChannel(
                ChannelFactory.create(
                    resourceProvider.getString(R.string.notification_channel_id)
                )
            )
        }
    }

    fun scheduleAlarm(timeSlot: TimeSlot) {

        val reminderTime = timeSlotRepository.getReminderTime(timeSlot)
        val reminderTimeCalendar = reminderTime.time.toCalendar()

        // Date fields stay today's, and milliseconds are not reset, so the trigger keeps the
        // current millisecond offset.
        val setExactAlarm = Calendar.getInstance().also {
            it.set(Calendar.HOUR_OF_DAY, reminderTimeCalendar.get(Calendar.HOUR_OF_DAY))
            it.set(Calendar.MINUTE, reminderTimeCalendar.get(Calendar.MINUTE))
            it.set(Calendar.SECOND, 0)
        }

        val today = Calendar.getInstance()
        val comparator: Int = today.compareTo(setExactAlarm)

        // Example: reminder at 07:30. At 08:00 today's 07:30:00 is earlier, so compareTo returns
        // at least 0 and the alarm moves to tomorrow 07:30. At 07:29 it stays today. An exact tie
        // also rolls over.
        if (comparator >= 0) {
            setExactAlarm.add(Calendar.DATE, 1)
        }

        val setExactAlarmAdjusted = setExactAlarm.timeInMillis

        // The request code is the slot id, so each slot gets its own PendingIntent, and
        // rescheduling the same slot matches its existing one.
        val exactAlarmPendingIntent = if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            PendingIntent.getBroadcast(appContext, timeSlot.id, PendingExerciseBroadcastReceiver.IntentFactory.createIntent(appContext, timeSlot), PendingIntent.FLAG_IMMUTABLE)!!
        } else {
            PendingIntent.getBroadcast(appContext, timeSlot.id, PendingExerciseBroadcastReceiver.IntentFactory.createIntent(appContext, timeSlot), PendingIntent.FLAG_UPDATE_CURRENT)!!
        }

        if (Build.VERSION_CODES.S <= Build.VERSION.SDK_INT) {
            // On S and later, nothing at all is scheduled when exact alarms are not permitted.
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(setExactAlarmAdjusted, pendingIntent), pendingIntent)
                AlarmHelper.setExactAlarm(alarmManager, setExactAlarmAdjusted, exactAlarmPendingIntent)
            }
        } else if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(setExactAlarmAdjusted, pendingIntent), pendingIntent)
            AlarmHelper.setExactAlarm(alarmManager, setExactAlarmAdjusted, exactAlarmPendingIntent)
        } else {
            alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(setExactAlarmAdjusted, pendingIntent), pendingIntent)
            // RTC_WAKEUP treats the time as wall-clock milliseconds and wakes the device when it
            // fires.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, setExactAlarmAdjusted, exactAlarmPendingIntent)
        }

    }
}
