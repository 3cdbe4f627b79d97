/*
 * Declares the persisted settings the app reads and writes, grouped into diagnosis, account,
 * session, app behaviour, sync, maintenance, lifecycle, premium and download state. Only
 * isTrainingEnabled has a body, and it is derived from getProfile.
 */
package app.preferences

import exercise.ResultType
import de.ji.schwabe.tebonin.model.Diagnosis
import java.util.Date

interface MaintenancePreferences {
    // Diagnosis
    fun getCurrentDiagnosis(): Diagnosis?
    fun setDiagnosis(diagnosis: Diagnosis)
    fun resetDiagnosis()
    fun saveDiagnosis(diagnosis: Diagnosis)
    fun getSavedDiagnosis(): Diagnosis?
    fun clearDiagnosis()
    fun isDiagnosisStored(): Boolean
    fun isDiagnosisSaved(): Boolean

    // User account
    fun markNotificationOnboardingShown()
    fun isAccepted(): Boolean
    fun isRegistered(): Boolean
    /**
     * A null profile is what makes isTrainingEnabled return true. Storing any non-null ResultType
     * through setProfile turns training off, and setting null turns it back on.
     */
    fun getProfile(): ResultType?
    fun setProfile(profile: ResultType?)

    /** The training plan goes on until a termination reason is stored (the question can end it). */
    fun isTrainingEnabled(): Boolean = getProfile() == null

    // Session
    fun markChecked()
    fun getLastChecked(): Date?
    fun setExpiry(expiry: Date?)
    fun isSessionValid(): Boolean
    fun clearSession()
    fun setLastCheckTime(timestamp: Long)

    // App behavior
    fun setDebug(debug: Boolean)
    fun isDebug(): Boolean
    fun setAutoUpdate(value: Boolean)
    fun setAnalytics(analytics: Boolean)
    fun setReminder(reminder: Boolean)
    fun isReminderEnabled(): Boolean
    fun getRegion(): String
    fun setLanguage(lang: String?)
    fun getLanguage(): String
    fun isOnline(): Boolean
    fun setNotified(notified: Boolean)
    fun isTrainingDone(): Boolean

    // Sync state
    fun setSyncing(syncing: Boolean)
    fun setUserToken(token: String)
    fun getToken(): String?

    // Maintenance state
    fun setVisible(visible: Boolean)
    fun dismiss()
    fun markSeen()
    fun markShown()
    fun getLastShownTime(): Long
    /**
     * MaintenanceHelper checks this before isMaintenance, both after an error code other than 426
     * or 423 and after an exception. When both are true the result is ScheduledBreak, when only
     * isMaintenance is true it is EndedBreak, and when neither is true it is ActiveBreak.
     */
    fun isUpdateRequired(): Boolean
    fun isMaintenance(): Boolean
    fun isLocked(): Boolean

    // Lifecycle
    fun isConfigured(): Boolean
    fun reload()
    fun refresh()
    fun clearPending()
    fun sync()

    // Premium
    fun isPremium(): Boolean

    // Download (DownloadFilesViewModel)
    fun resetDiagnosisChange()
    fun setDownloadStarted()
    fun isDownloadEnabled(): Boolean
}
