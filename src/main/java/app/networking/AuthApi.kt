/*
 * Declares the login call: POSTs an Auth body to login and returns the raw response with
 * AuthInformation.
 */
package app.networking

import de.ji.schwabe.tebonin.model.api.Auth
import de.ji.schwabe.tebonin.model.api.AuthInformation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @POST("login")
    suspend fun login(
        @Body auth: Auth,
    ): Response<AuthInformation>
}
