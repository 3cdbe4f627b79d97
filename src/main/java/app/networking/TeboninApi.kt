/*
 * Declares the app's Retrofit endpoints, grouped by HTTP method. Every path is relative and
 * resolves against the base URL of the Retrofit instance that creates the interface. Most calls
 * return Response<Unit>, so callers learn only the status code, while the two download calls parse
 * a DownloadInformation body.
 */
package app.networking

import de.ji.schwabe.tebonin.model.api.DownloadInformation
import de.ji.schwabe.tebonin.model.api.ExerciseProgressData
import de.ji.schwabe.tebonin.model.api.UserActivityApiModel
import de.ji.schwabe.tebonin.model.api.UserDiagnosis
import de.ji.schwabe.tebonin.model.api.UserInformation
import de.ji.schwabe.tebonin.model.api.VertigoSeverityRating
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * getActive and getVersionSupportCheck take the same three query parameters, appended in
 * declaration order, such as active?platform=a&country=b&version=c.
 */
interface TeboninApi {
    // ===========================================================================================================================================================
    // GET
    // ===========================================================================================================================================================
    @GET("active")
    suspend fun getActive(
        @Query("platform") platform: String,
        @Query("country") country: String,
        @Query("version") version: String,
    ): Response<Unit>

    /**
     * Same parameters as getActive; a success or error status is the whole answer.
     */
    @GET("version_support_check")
    suspend fun getVersionSupportCheck(
        @Query("platform") platform: String,
        @Query("country") country: String,
        @Query("version") version: String,
    ): Response<Unit>

    /**
     * Both path values are URL-encoded, so a slash inside fileName becomes %2F instead of a new
     * segment.
     */
    @GET("uploads/audios/{language}/{fileName}")
    suspend fun getAudioDownload(
        @Path("language") language: String,
        @Path("fileName") fileName: String,
    ): Response<DownloadInformation>

    /**
     * Unlike audio downloads, video paths have no language segment.
     */
    @GET("uploads/videos/{fileName}")
    suspend fun getVideoDownload(
        @Path("fileName") fileName: String,
    ): Response<DownloadInformation>

    // ===========================================================================================================================================================
    // POST
    // ===========================================================================================================================================================
    @POST("diagnoses")
    suspend fun postDiagnosis(
        @Body body: UserDiagnosis,
    ): Response<Unit>

    /**
     * Each POST serializes its body with the Retrofit converter and reports success only through
     * the status code.
     */
    @POST("activities")
    suspend fun postActivities(
        @Body body: UserActivityApiModel,
    ): Response<Unit>

    @POST("vertigo_scores")
    suspend fun postVertigoScores(
        @Body vertigoSeverityRating: VertigoSeverityRating,
    ): Response<Unit>

    @POST("exercise_progresses")
    suspend fun postExerciseProgresses(
        @Body exerciseProgress: ExerciseProgressData,
    ): Response<Unit>

    // ===========================================================================================================================================================
    // PUT
    // ===========================================================================================================================================================
    @PUT("me")
    suspend fun putUser(
        @Body userInformation: UserInformation,
    ): Response<Unit>
}
