/*
 * Writes debug messages to Logcat under the fixed tag AppLog.
 */
package logging

import android.util.Log

object AppLog {
    fun debug(message: String) {
        Log.d("AppLog", message)
    }
}
