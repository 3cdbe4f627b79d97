/*
 * Wraps the message in a new Exception so Crashlytics records it as a non-fatal report.
 */
package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Records a non-fatal problem in the crash reports. */
object Crashes {
    fun report(message: String) {
        FirebaseCrashlytics.getInstance().recordException(Exception(message))
    }
}
