package app.viewmodel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.tasks.await
import logging.Crashes

/**
 * Job that checks if there are unsent crash reports and deletes them.
 *
 * @property crashlytics The Crashlytics instance to check.
 */
class CrashReportCheckJob internal constructor(
    private val crashlytics: FirebaseCrashlytics
) {
    /**
     * Executes the crash report check.
     *
     * Checks if there are unsent reports and deletes them if so.
     * If a failure occurs, logs it.
     */
    suspend fun run() {
        try {
            // await suspends until the Crashlytics task completes; a failed task throws here and
            // is caught below.
            val hasUnsentReports = crashlytics.checkForUnsentReports().await()
            if (hasUnsentReports) {
                // Pending reports are discarded, not sent.
                crashlytics.deleteUnsentReports()
            }
        } catch (e: Exception) {
            Crashes.report("While trying to check for unseen Crashlytics reports!")
        }
    }
}
