package de.ji.schwabe.tebonin.util.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm.AlarmScheduler
import dagger.android.AndroidInjection
import javax.inject.Inject

class BootReceiver : BroadcastReceiver() {

    @Inject
    lateinit var exerciseNotificationManager: AlarmScheduler

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        // Injection needs a context, hence the early return on null.
        AndroidInjection.inject(this, context)

        val scheduler = exerciseNotificationManager

        // Schedules an alarm for every time slot of the diagnosis. Without a diagnosis nothing is scheduled.
        for (timeSlot in scheduler.timeSlotRepository.getAvailableTimeSlots()) {
            scheduler.scheduleAlarm(timeSlot)
        }
    }

}
