/*
 * Handles the alarm for one exercise time slot: it first re-arms that slot's alarm, then decides
 * whether to post the pending-training notification. The notification appears only when the app is
 * unlocked, reminders are on, no exercise set is active, today's trainings are below the diagnosis
 * limit and the next due slot's reminder time has passed. Tapping it opens MainActivity marked as
 * started from a reminder.
 */
package de.ji.schwabe.tebonin.util.broadcastreceiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import app.alarm.AlarmScheduler
import dagger.android.AndroidInjection
import exercise.TimeSlot
import app.ui2.clearSecondsAndMillis
import app.ui2.toCalendar
import de.ji.schwabe.tebonin.MainActivity
import de.ji.schwabe.tebonin.R
import java.util.Calendar
import javax.inject.Inject

/**
 * Fixed id, so a new pending-training notification replaces one still shown.
 */
private const val NOTIFICATION_PENDING_TRAINING_ID = 252

class PendingExerciseBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var exerciseNotificationManager: AlarmScheduler

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null || !intent.hasExtra(
                "KEY_NOTIFICATION_TIME_SLOT"
            )
        ) {
            return
        }
        AndroidInjection.inject(this, context)

        val timeSlotValue = intent.getIntExtra(
            "KEY_NOTIFICATION_TIME_SLOT",
            -1
        )
        if (timeSlotValue == -1) return
        // Maps the int back to the slot with an equal time; an unknown value ends handling.
        val timeSlot = TimeSlot.values().firstOrNull { it.time == timeSlotValue } ?: return
        // Runs before every check below, so the alarm is re-armed even when no notification
        // follows.
        exerciseNotificationManager.scheduleAlarm(timeSlot)
        val result = exerciseNotificationManager

        val exerciseSetRepository = result.exerciseSetRepository

        val appContext = result.appContext

        val calendar = Calendar.getInstance()
        val todoExercisesCount =
            result.trainingResultRepository.countTrainingsOnDay(calendar.time)


        if (result.flagStore.isLocked() || !result.flagStore.isReminderEnabled()
            || exerciseSetRepository.activeSummary != null
        ) return

        val diagnosisEntity = result.diagnosisRepository.getLatestDiagnosis()
        // Without a diagnosis there is no limit. With numTimeSlots 2 and two trainings today,
        // handling stops.
        val allowedTrainingsPerDay = diagnosisEntity?.diagnosisFlag?.numTimeSlots ?: Int.MAX_VALUE

        if (todoExercisesCount >= allowedTrainingsPerDay) return

        // The count picks the slot by position: zero trainings means the first slot and one means
        // the second. A count past the last slot ends handling.
        val todoTimeSlot = TimeSlot.values().getOrNull(todoExercisesCount.toInt()) ?: return

        val timeSlotDate = result.timeSlotRepository.getReminderTime(todoTimeSlot).time.toCalendar()

        // Only the reminder's seconds are cleared, so a 14:00 reminder checked at 13:59:40 is
        // still too early.
        timeSlotDate.clearSecondsAndMillis()
        if (calendar < timeSlotDate) {
            // too early for the next training slot
            return
        }

        val summary =
            exerciseSetRepository.getOrCreateSummary()

        val intent1 = Intent(appContext, MainActivity::class.java)
            .putExtra("KEY_STARTED_FROM_REMINDER", true)
        val flags = 0
        val requestCode = 123
        // From API 23 on, the intent is immutable; below that, FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing PendingIntent with request code 123.
        val contentIntent = PendingIntent.getActivity(
            appContext,
            requestCode,
            intent1,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags or PendingIntent.FLAG_IMMUTABLE
            } else {
                flags or PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        val notificationId = NOTIFICATION_PENDING_TRAINING_ID
        val builder = result.lazyUri.value
            .setContentIntent(contentIntent)
            .setContentTitle(appContext.getString(R.string.notification_pending_training_title))
            .setContentText(
                appContext.getString(
                    R.string.notification_pending_training_content,
                    summary.durationMinutes()
                )
            )
            .setAutoCancel(true)
        val notification = builder.build()

        // Skipped only when an update is required and maintenance is on at the same time.
        if (result.flagStore.isUpdateRequired() && result.flagStore.isMaintenance()) return

        result.notificationManager.notify(notificationId, notification)
    }


    object IntentFactory {
        fun createIntent(context: Context, timeSlot: TimeSlot): Intent {
            // Using the slot name as the action keeps intents for different slots distinct under
            // Intent.filterEquals, which ignores extras.
            val action = timeSlot.name
            return Intent()
                .setComponent(
                    ComponentName(
                        context,
                        PendingExerciseBroadcastReceiver::class.java
                    )
                )
                .putExtra(
                    "KEY_NOTIFICATION_TIME_SLOT",
                    timeSlot.time
                )
                .setAction(action)
        }
    }

}
