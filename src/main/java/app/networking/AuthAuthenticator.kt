/*
 * Obtains a new access token when OkHttp asks for authentication. It logs in through a separately
 * built client, stores the token in the preferences, and retries the failed request with that
 * token.
 */
package app.networking

import app.preferences.MaintenancePreferences
import de.ji.schwabe.tebonin.model.api.Auth
import de.ji.schwabe.tebonin.model.api.AuthInformation
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AuthAuthenticator(
    private val flagStore: MaintenancePreferences
): Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // A fresh client and Retrofit instance are built on each call; this client has no
        // authenticator, so a failed login does not trigger authenticate again.
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
        logging.level = HttpLoggingInterceptor.Level.BASIC
        val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        okHttpClientBuilder.addInterceptor(logging)
        val client: OkHttpClient = okHttpClientBuilder.build()
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(ServerSettings.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        val authApi: AuthApi = retrofit.create(AuthApi::class.java)
        var authInformation: AuthInformation? = null
        // authenticate is synchronous, so the suspending login is run to completion here, blocking
        // the calling thread.
        // The device id is made on first use; login sends it.
        flagStore.markChecked()
        runBlocking {
            val res = authApi.login(Auth(flagStore.getLanguage()))
            // An unsuccessful status leaves authInformation null.
            if (res.isSuccessful) {
                authInformation = res.body()
            }
        }
        // A null or empty token clears the stored token and returns null, which makes OkHttp stop
        // retrying and hand back the original response.
        return if ((authInformation == null) || (authInformation?.accessToken?.isEmpty() == true)) {
            flagStore.setUserToken("")
            null
        } else {
            flagStore.setUserToken(authInformation?.accessToken ?: "")
            // header replaces any Authorization value already on the request rather than adding a
            // second one.
            response.request.newBuilder()
                .header(
                    "Authorization",
                    authInformation?.accessToken ?: "",
                )
                .build()
        }
    }
}
