/*
 * Keeps app flags, ids and timestamps in SharedPreferences and exposes them through the
 * MaintenancePreferences overrides. Each private property is tied to one preference key and a
 * default through the create delegate, and each override reads or writes exactly one such
 * property. Method names often do not match key names, so the key string is the reliable guide to
 * what a method touches. Several setters only ever write true, so within this class those flags
 * act as one-way latches. Diagnoses and termination reasons are stored as integer ids, and the
 * upload time is stored as a formatted string.
 */
package app.preferences

import exercise.ResultType
import android.content.SharedPreferences
import app.prefs.create
import app.ui2.cachedFormatter
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.DiagnosisFlag
import java.util.Date
import java.util.UUID

class PreferenceStore(sharedPreferences: SharedPreferences) : MaintenancePreferences {
    /**
     * Default true; written by setDebug and read back by isDiagnosisStored.
     */
    private var crashlyticsEnabled: Boolean by sharedPreferences.create("KEY_IS_CRASHLYTICS_ENABLED", true)

    private var currentTrainingPlanIndex: Long by sharedPreferences.create("KEY_CURRENT_TRAINING_PLAN_INDEX", 0L)
    /**
     * Reads the long under KEY_CURRENT_TRAINING_PLAN_INDEX; setLastCheckTime and sync write the
     * same key.
     */
    override fun getLastShownTime(): Long = currentTrainingPlanIndex

    override fun setLastCheckTime(value: Long) {
        currentTrainingPlanIndex = value
    }

    private var wasOnboardingShown: Boolean by sharedPreferences.create("KEY_WAS_ONBOARDING_COMPLETED", false)

    /**
     * Set to true only by markShown; isDiagnosisSaved reads it.
     */
    private var wasUserDataUploaded: Boolean by sharedPreferences.create(
        "KEY_WAS_ONBOARDING_USER_DATA_UPLOADED",
        false
    )
    private var wasDiagnosisUploaded: Boolean by sharedPreferences.create(
        "KEY_WAS_ONBOARDING_DIAGNOSIS_UPLOADED",
        false
    )

    /**
     * Starts as true until setReminder stores false.
     */
    private var areRemindersEnabled: Boolean by sharedPreferences.create("KEY_ARE_REMINDERS_ENABLED", true)

    private var wasVertigoSeverityOnboardingShown: Boolean by sharedPreferences.create(
        "KEY_WAS_VERTIGO_SEVERITY_ONBOARDING_SHOWN",
        false
    )

    /**
     * Latches KEY_WAS_VERTIGO_SEVERITY_ONBOARDING_SHOWN; isPremium reports it and nothing here
     * clears it.
     */
    override fun markSeen() {
        wasVertigoSeverityOnboardingShown = true
    }

    private var wasFirstTrainingOnboardingShown: Boolean by sharedPreferences.create(
        "KEY_WAS_FIRST_TRAINING_ONBOARDING_SHOWN",
        false
    )

    /**
     * Writes wasUserDataUploaded, not wasFirstTrainingOnboardingShown; that flag is written by
     * setNotified and read by isOnline.
     */
    override fun markShown() {
        wasUserDataUploaded = true
    }

    private var wasSecondTrainingOnboardingShown: Boolean by sharedPreferences.create(
        "KEY_WAS_SECOND_TRAINING_ONBOARDING_SHOWN",
        false
    )

    private var didCompleteFirstExerciseFlow: Boolean by sharedPreferences.create(
        "KEY_DID_COMPLETE_FIRST_EXERCISE",
        false
    )

    private var wasExerciseOverviewOnboardingShown: Boolean by sharedPreferences.create(
        "KEY_WAS_EXERCISE_OVERVIEW_ONBOARDING_SHOWN",
        false
    )

    /**
     * True only after clearDiagnosis has latched the exercise overview key.
     */
    override fun isConfigured(): Boolean {
        return wasExerciseOverviewOnboardingShown
    }

    override fun setDebug(value: Boolean) {
        crashlyticsEnabled = value
    }

    private var wasNotificationOnboardingShown: Boolean by sharedPreferences.create(
        "KEY_WAS_NOTIFICATION_ONBOARDING_SHOWN",
        false
    )

    override fun markNotificationOnboardingShown() {
        wasNotificationOnboardingShown = true
    }

    override fun isDiagnosisStored(): Boolean {
        return crashlyticsEnabled
    }

    override fun isAccepted(): Boolean {
        return wasNotificationOnboardingShown
    }

    private var lastDownloadedAudioIso3Language: String? by sharedPreferences.create(
        "KEY_LAST_DOWNLOADED_AUDIO_LOCALE",
        null
    )
    /**
     * Returns the nullable string stored by setLanguage, with null as its default.
     */
    override fun getToken(): String? {
        return lastDownloadedAudioIso3Language
    }

    override fun setLanguage(value: String?) {
        lastDownloadedAudioIso3Language = value
    }

    /**
     * Returns the stored user id, which stays at its create default until markChecked writes a
     * UUID.
     */
    override fun getLanguage(): String {
        return userId
    }

    private var diagnosisFlagOfLastDownloadedVideo: Int by sharedPreferences.create(
        "KEY_DIAGNOSIS_FLAG_OF_LAST_DOWNLOADED_VIDEO",
        -1
    )
    /**
     * Writes the video key; a diagnosis with no flag is stored as -1. getSavedDiagnosis reads this
     * key, while setDiagnosis and getCurrentDiagnosis use the audio key, so the two pairs are
     * independent.
     */
    override fun saveDiagnosis(diagnosis: Diagnosis) {
        diagnosisFlagOfLastDownloadedVideo = diagnosis.diagnosisFlag?.id ?: -1
    }

    private var diagnosisFlagOfLastDownloadedAudio: Int by sharedPreferences.create(
        "KEY_DIAGNOSIS_FLAG_OF_LAST_DOWNLOADED_AUDIO",
        -1
    )

    /**
     * Maps the stored int back by searching every DiagnosisFlag for a matching id. For example, a
     * stored 3 returns the flag with id 3 as a Diagnosis, and null comes back when no flag has the
     * stored id.
     */
    override fun getSavedDiagnosis(): Diagnosis? {
        return DiagnosisFlag.values().find { diagnosisFlagOfLastDownloadedVideo == it.id }?.toDiagnosis()
    }

    override fun setDiagnosis(diagnosis: Diagnosis) {
        diagnosisFlagOfLastDownloadedAudio = diagnosis.diagnosisFlag?.id ?: -1
    }

    private var trainingTerminationReason: Int by sharedPreferences.create(
        "KEY_TRAINING_PLAN_TERMINATION_REASON",
        -1
    )

    /**
     * A null ResultType is stored as -1; getProfile reverses this by matching on code.
     */
    override fun setProfile(value: ResultType?) {
        trainingTerminationReason = value?.code ?: -1
    }

    override fun isDiagnosisSaved(): Boolean {
        return wasUserDataUploaded
    }

    override fun isTrainingDone(): Boolean {
        return didCompleteFirstExerciseFlow
    }

    override fun setReminder(value: Boolean) {
        areRemindersEnabled = value
    }

    override fun isReminderEnabled(): Boolean {
        return areRemindersEnabled
    }

    /**
     * The stored value is copied to a local so that each comparison in find reads it once, not
     * through the delegate on every element.
     */
    override fun getProfile(): ResultType? {
        val existingTerminationReason = trainingTerminationReason
        return ResultType.values().find { it.code == existingTerminationReason }
    }

    override fun getCurrentDiagnosis(): Diagnosis? {
        return DiagnosisFlag.values().find { it.id == diagnosisFlagOfLastDownloadedAudio }?.toDiagnosis()
    }


    private var wasProviderChangedDialogShown: Boolean by sharedPreferences.create("KEY_WAS_DIALOG_SHOWN", false)
    override fun isRegistered(): Boolean {
        return wasProviderChangedDialogShown
    }

    /**
     * Latches KEY_WAS_DIALOG_SHOWN, which isRegistered reports.
     */
    override fun clearPending() {
        wasProviderChangedDialogShown = true
    }

    private var userId: String by sharedPreferences.create("KEY_FOR_USER_ID", "")

    // Generates a random user id only when none is stored yet.
    override fun markChecked() {
        if (userId.isEmpty() || userId.isBlank()) {
            // The UUID is persisted, so later calls see a non-blank id and leave it unchanged.
            userId = UUID.randomUUID().toString()
        }
    }

    private var didUserEnterMaintenanceBreak: Boolean by sharedPreferences.create(
        "KEY_DID_WE_ENTER_MAINTENANCE_BREAK",
        false
    )
    private var wasUserPopulated: Boolean by sharedPreferences.create("KEY_WAS_USER_POPULATED", false)

    /**
     * Latches KEY_WAS_USER_POPULATED; isReady reads it.
     */
    override fun dismiss() {
        wasUserPopulated = true
    }

    override fun isPremium(): Boolean {
        return wasVertigoSeverityOnboardingShown
    }

    /**
     * Returns the value stored under ACCESS_TOKEN by setUserToken.
     */
    override fun getRegion(): String {
        return accessToken
    }

    override fun clearDiagnosis() {
        wasExerciseOverviewOnboardingShown = true
    }

    override fun isOnline(): Boolean {
        return wasFirstTrainingOnboardingShown
    }

    /**
     * Writes KEY_IS_APP_LOCKED, which isLocked reads.
     */
    override fun setVisible(value: Boolean) {
        isAppLocked = value
    }

    private var wasInitialDiagnosisUploaded: Boolean by sharedPreferences.create(
        "KEY_WAS_INITIAL_DIAGNOSIS_UPLOADED",
        false
    )
    override fun isSessionValid(): Boolean {
        return wasSecondTrainingOnboardingShown
    }

    /**
     * Latches KEY_WAS_INITIAL_DIAGNOSIS_UPLOADED; isOffline reads it.
     */
    override fun refresh() {
        wasInitialDiagnosisUploaded = true
    }

    /**
     * Latches KEY_DID_COMPLETE_FIRST_EXERCISE, which isTrainingDone reports.
     */
    override fun clearSession() {
        didCompleteFirstExerciseFlow = true
    }

    /**
     * Reads and then writes the KEY_CURRENT_TRAINING_PLAN_INDEX long, so a stored 4 becomes 5.
     */
    override fun sync() {
        setLastCheckTime(getLastShownTime() + 1)
    }

    fun isOffline(): Boolean {
        return wasInitialDiagnosisUploaded
    }

    private var isNewReleaseAvailable: Boolean by sharedPreferences.create(
        "KEY_DID_WE_PROVIDE_NEW_RELEASE",
        false
    )
    /**
     * Reads KEY_DID_WE_PROVIDE_NEW_RELEASE, which setSyncing writes.
     */
    override fun isMaintenance(): Boolean {
        return isNewReleaseAvailable
    }

    fun isReady(): Boolean {
        return wasUserPopulated
    }

    /**
     * Paired with setAutoUpdate on KEY_WAS_ONBOARDING_COMPLETED.
     */
    override fun isDebug(): Boolean {
        return wasOnboardingShown
    }

    override fun setAutoUpdate(value: Boolean) {
        wasOnboardingShown = value
    }

    private var accessToken: String by sharedPreferences.create("ACCESS_TOKEN", "")

    override fun setUserToken(value: String) {
        accessToken = value
    }

    override fun setNotified(value: Boolean) {
        wasFirstTrainingOnboardingShown = value
    }

    private var isAppLocked: Boolean by sharedPreferences.create("KEY_IS_APP_LOCKED", false)
    override fun isLocked(): Boolean {
        return isAppLocked
    }

    override fun setSyncing(value: Boolean) {
        isNewReleaseAvailable = value
    }

    /**
     * Reads KEY_DID_WE_ENTER_MAINTENANCE_BREAK, which setAnalytics writes.
     */
    override fun isUpdateRequired(): Boolean {
        return didUserEnterMaintenanceBreak
    }

    override fun setAnalytics(value: Boolean) {
        didUserEnterMaintenanceBreak = value
    }

    /**
     * Latches KEY_WAS_ONBOARDING_DIAGNOSIS_UPLOADED to true.
     */
    override fun reload() {
        wasDiagnosisUploaded = true
    }

    /**
     * Latches KEY_WAS_SECOND_TRAINING_ONBOARDING_SHOWN, which isSessionValid reports.
     */
    override fun resetDiagnosis() {
        wasSecondTrainingOnboardingShown = true
    }

    private var lastTimeUploaded: String by sharedPreferences.create("KEY_LAST_TIME_UPLOADED", "")
    /**
     * Parses the stored string with the shared formatter, and any exception from parse becomes a
     * null result instead of propagating.
     */
    override fun getLastChecked(): Date? {
        return try {
            cachedFormatter.value.parse(lastTimeUploaded)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A null date is stored as an empty string; other dates are written with the same formatter
     * that getLastChecked parses with.
     */
    override fun setExpiry(value: Date?) {
        lastTimeUploaded = if (value == null) "" else cachedFormatter.value.format(value)
    }

    private var wasDiagnosisChanged: Boolean by sharedPreferences.create("KEY_WAS_DIAGNOSIS_CHANGED", false)
    /**
     * Clears KEY_WAS_DIAGNOSIS_CHANGED to false.
     */
    override fun resetDiagnosisChange() {
        wasDiagnosisChanged = false
    }

    private var wasDownloadStarted: Boolean by sharedPreferences.create("KEY_WAS_DOWNLOAD_STARTED", false)
    /**
     * Latches KEY_WAS_DOWNLOAD_STARTED to true.
     */
    override fun setDownloadStarted() {
        wasDownloadStarted = true
    }

    /**
     * Starts as true, and this class offers no setter for it.
     */
    private var downloadEnabled: Boolean by sharedPreferences.create("KEY_IS_DOWNLOAD_ENABLED", true)
    override fun isDownloadEnabled(): Boolean = downloadEnabled

    // Delegates for these keys are created but their values are never read.
    init {
        // The returned delegates are discarded, so these keys are only named here with their
        // defaults.
        sharedPreferences.create("DID_USER_LOG_IN", false)
        sharedPreferences.create("migrationCountryFixKey", true)
        sharedPreferences.create(
            "MIGRATION_AGE_GROUP_FIX_KEY",
            true
        )
        sharedPreferences.create(
            "MIGRATION_DIAGNOSIS_NAME_FIX_KEY",
            true
        )
    }
}
