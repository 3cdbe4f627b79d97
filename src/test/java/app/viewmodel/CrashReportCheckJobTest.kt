/*
 * Records an exception while Crashlytics collection is off, so it stays an unsent report. The test
 * then checks that running CrashReportCheckJob leaves none unsent.
 */
package app.viewmodel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CrashReportCheckJobTest {
    @Test
    fun unsentReportsAreDeleted() = runBlocking {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // With collection off, recorded reports are held back rather than sent.
        crashlytics.setCrashlyticsCollectionEnabled(false)
        crashlytics.recordException(IllegalStateException("crash before consent"))
        assertTrue(crashlytics.checkForUnsentReports().result)

        CrashReportCheckJob(crashlytics).run()

        assertFalse(crashlytics.checkForUnsentReports().result)
    }
}
