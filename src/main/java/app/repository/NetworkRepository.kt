/*
 * Declares the suspending network operations the app needs: uploads of user data, diagnosis,
 * exercise progress, vertigo severity and activity, a version check and a lock check, and
 * downloads of content and articles. Fetches and the version check return the Retrofit Response so
 * callers can read its status and body, while checkAppLocked reduces the reply to a Boolean.
 */
package app.repository

import app.info.BasicAppInformation
import de.ji.schwabe.tebonin.model.UserActivity
import de.ji.schwabe.tebonin.model.UserData
import de.ji.schwabe.tebonin.model.api.DownloadInformation
import de.ji.schwabe.tebonin.model.api.UserDiagnosis
import de.ji.schwabe.tebonin.repository.VertigoSeverityRecord
import java.util.Date
import retrofit2.Response

interface NetworkRepository {
    suspend fun uploadUserInformation(userData: UserData, userId: String)
    suspend fun uploadDiagnosis(diagnosis: UserDiagnosis)
    suspend fun checkAppVersion(appInformation: BasicAppInformation): Response<Unit>
    suspend fun fetchContent(contentID: String, language: String): Response<DownloadInformation>
    suspend fun checkAppLocked(appInformation: BasicAppInformation): Boolean
    suspend fun uploadExerciseProgress(date: Date, progress: Int)
    suspend fun uploadVertigoSeverity(vertigoSeverityRecord: VertigoSeverityRecord)
    suspend fun fetchArticle(itemId: String): Response<DownloadInformation>
    suspend fun uploadUserActivity(userActivity: UserActivity)
}
