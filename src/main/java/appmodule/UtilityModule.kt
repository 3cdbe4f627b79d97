/*
 * Builds the network stack in three steps: an OkHttp client with the given interceptor and
 * authenticator, a Retrofit TeboninApi on that client using Gson and ServerSettings.baseUrl, and
 * the NetworkRepository, which is the given implementation returned as the interface.
 */
package appmodule

import app.networking.ServerSettings
import app.networking.TeboninApi
import app.repository.NetworkRepository
import app.repository.NetworkRepositoryImpl
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The module whose methods the network providers call: the OkHttp client, the TeboninApi on it,
 * and the NetworkRepository over that.
 */
class UtilityModule {
    /**
     * The interceptor sees every request; OkHttp calls the authenticator when a response is 401,
     * so it can supply a request to retry.
     */
    fun provideOkHttpClient(interceptor: Interceptor, authenticator: Authenticator): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .authenticator(authenticator)
            .build()

    /**
     * Reads baseUrl at call time; Retrofit requires it to end in "/" and throws
     * IllegalArgumentException otherwise.
     */
    fun provideTeboninApi(client: OkHttpClient): TeboninApi =
        Retrofit.Builder()
            .baseUrl(ServerSettings.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(TeboninApi::class.java)

    /**
     * Returns the same NetworkRepositoryImpl instance, without wrapping it.
     */
    fun provideNetworkRepository(remoteDataSource: NetworkRepositoryImpl): NetworkRepository = remoteDataSource
}
