/*
 * Decorates each outgoing request with an Authorization header whose value comes from getRegion,
 * then passes it on down the chain.
 */
package app.networking

import app.preferences.MaintenancePreferences
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

// Adds the stored token as Authorization header to every request.
class AuthorizationInterceptor(
    private val flagStore: MaintenancePreferences
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token: String = flagStore.getRegion()
        val originalRequest: Request = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        // When the stored value is empty, no header is added and the request is sent as it came.
        if (token.isNotEmpty()) {
            requestBuilder.addHeader("Authorization", token)
        }
        val request = requestBuilder.build()

        return chain.proceed(request)
    }
}
