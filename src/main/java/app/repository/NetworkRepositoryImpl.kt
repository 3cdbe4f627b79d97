/*
 * Implements NetworkRepository by turning domain objects into API models and passing each one to a
 * single TeboninApi call. Uploads return nothing and never inspect the server reply. Dates are
 * turned into strings before sending: exercise progress uses a day-only pattern held by this
 * instance, and user activity uses the shared cachedFormatter. Checks send the literal platform
 * "android" with the country and version from BasicAppInformation.
 */
package app.repository

import androidx.annotation.WorkerThread
import app.info.BasicAppInformation
import app.networking.TeboninApi
import app.support.MultilingualCountriesHelper
import app.ui2.cachedFormatter
import de.ji.schwabe.tebonin.model.UserActivity
import de.ji.schwabe.tebonin.model.UserData
import de.ji.schwabe.tebonin.model.api.DownloadInformation
import de.ji.schwabe.tebonin.model.api.ExerciseProgressData
import de.ji.schwabe.tebonin.model.api.UserActivityApiModel
import de.ji.schwabe.tebonin.model.api.UserDiagnosis
import de.ji.schwabe.tebonin.model.api.UserInformation
import de.ji.schwabe.tebonin.model.api.VertigoSeverityRating
import de.ji.schwabe.tebonin.repository.VertigoSeverityRecord
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Response

class NetworkRepositoryImpl(private val api: TeboninApi, multilingualCountriesHelper: MultilingualCountriesHelper) :
    NetworkRepository {

    /**
     * Formats year, month and day with no time of day, using the device's default locale and time
     * zone, so two progress entries from the same day carry the same date string.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    @Suppress("BlockingMethodInNonBlockingContext")
    @WorkerThread
    override suspend fun uploadUserInformation(userData: UserData, userId: String) {
        // Age and gender are sent as their apiString forms, and the country field is always the
        // fixed value "switzerland", whatever the user data holds.
        val userInformation = UserInformation(
            userId,
            userData.age.apiString,
            userData.gender.apiString,
            "switzerland",
        )
        // The reply of putUser is not checked, so callers learn of failures only if the call
        // throws.
        api.putUser(userInformation)
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    @WorkerThread
    override suspend fun uploadDiagnosis(diagnosis: UserDiagnosis) {
        api.postDiagnosis(diagnosis)
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    @WorkerThread
    override suspend fun checkAppVersion(appInformation: BasicAppInformation): Response<Unit> {
        // The caller gets the raw Response and decides from its status code whether the version is
        // supported.
        return api.getVersionSupportCheck(
            "android",
            appInformation.country,
            appInformation.version
        )
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    @WorkerThread
    override suspend fun fetchContent(contentID: String, language: String): Response<DownloadInformation> {
        return api.getAudioDownload(contentID, language)
    }

    /**
     * Sends the same platform, country and version as checkAppVersion; every status other than
     * 423, such as 200 or 500, yields false.
     */
    override suspend fun checkAppLocked(appInformation: BasicAppInformation): Boolean {
        // Only HTTP 423 (Locked) reports the app as locked
        return api.getActive(
            "android",
            appInformation.country,
            appInformation.version,
        ).code() == 423
    }

    override suspend fun uploadExerciseProgress(date: Date, progress: Int) {
        // The time of day is dropped here, so only the calendar day and the progress value reach
        // the server.
        val exerciseProgressData = ExerciseProgressData(dateFormat.format(date), progress)
        api.postExerciseProgresses(exerciseProgressData)
    }

    override suspend fun uploadVertigoSeverity(vertigoSeverityRecord: VertigoSeverityRecord) {
        // Only severityLevel is taken from the record, and no other field of it is sent.
        api.postVertigoScores(VertigoSeverityRating(vertigoSeverityRecord.severityLevel))
    }

    override suspend fun fetchArticle(itemId: String): Response<DownloadInformation> {
        // Unlike fetchContent, this calls the video download endpoint and sends no language, only
        // the item id.
        return api.getVideoDownload(itemId)
    }

    override suspend fun uploadUserActivity(userActivity: UserActivity) {
        // Start and end both go through the same shared cachedFormatter, so the server receives
        // them in one format.
        api.postActivities(
            UserActivityApiModel(
                cachedFormatter.value.format(userActivity.start),
                cachedFormatter.value.format(userActivity.end),
            )
        )
    }
}
