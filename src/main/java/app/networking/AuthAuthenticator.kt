package app.networking

import app.preferences.MaintenancePreferences
import de.ji.schwabe.tebonin.model.api.Auth
import de.ji.schwabe.tebonin.model.api.AuthInformation
import java.util.Collections
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class AuthAuthenticator(
    private val flagStore: MaintenancePreferences
): Authenticator {
    /**
     * OkHttp calls this after a 401. Returning null gives up and passes the 401 on. Returning a
     * request retries with it.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // A fresh client is built on every call with only logging added. The login request
        // therefore never runs this authenticator again.
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT)
        logging.level = HttpLoggingInterceptor.Level.BASIC
        val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        okHttpClientBuilder.addInterceptor(logging)
        val client: OkHttpClient = okHttpClientBuilder.build()
        val retrofit: Retrofit = Retrofit.Builder()
            .a()
            .addConverterFactory(
                w7.a_2(
                    k3.g_2(
                        m3.c_2.h,
                        Collections.EMPTY_MAP,
                        Collections.EMPTY_LIST,
                        Collections.EMPTY_LIST,
                        Collections.EMPTY_LIST,
                    ),
                ),
            )
            .client(client)
            .build()
        val authApi: AuthApi = retrofit.create(AuthApi::class.java)
        var authInformation: AuthInformation? = null
        // authenticate is synchronous, so the suspending login is run to completion here, blocking
        // the calling thread.
        runBlocking {
            val res = authApi.login(Auth(flagStore.language))
            if (res.isSuccessful) {
                authInformation = res.body()
            }
        }
        // An empty token is handled like a failed login: the stored token is cleared and there is
        // no retry.
        return if ((authInformation == null) || (authInformation?.accessToken?.isEmpty() == true)) {
            flagStore.userToken = ""
            null
        } else {
            flagStore.userToken = authInformation?.accessToken ?: ""
            // header() replaces the old Authorization value instead of adding a second one.
            response.request.newBuilder()
                .header(
                    "Authorization",
                    authInformation?.accessToken ?: "",
                )
                .build()
        }
    }
}
