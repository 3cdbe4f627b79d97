/*
 * Wraps the API 23 call that sets an RTC_WAKEUP alarm at a wall-clock time; callers must check the
 * SDK level before using it.
 */
package app.compat

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build
import androidx.annotation.RequiresApi

object AlarmHelper {
    /** An exact wake-up alarm that also fires in doze mode. */
    @RequiresApi(Build.VERSION_CODES.M)
    fun setExactAlarm(alarmManager: AlarmManager, triggerAtMillis: Long, operation: PendingIntent) =
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation)
}
