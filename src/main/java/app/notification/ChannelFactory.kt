/*
 * Builds the notification channel at default importance. NotificationChannel needs API 26, so
 * callers must check the SDK level first.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

object ChannelFactory {
    /** The reminder channel; its id also serves as its name. */
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(id: String) = NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT)
}
