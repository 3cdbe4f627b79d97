/*
 * Holds one mutable base URL, so it must be set before the Retrofit builders that read it are
 * created.
 */
package app.networking

/**
 * The server's base URL (with a trailing "/"): the one setting that both Retrofit builders read,
 * UtilityModule's for the app's client and AuthAuthenticator's for the login. The code names no
 * host; the start or a test sets it, or the system property "app.baseUrl" gives it.
 */
object ServerSettings {
    /**
     * Read only when an API is built, so changing it afterwards does not affect an API that
     * already exists.
     */
    @JvmStatic
    var baseUrl: String = System.getProperty("app.baseUrl", "")
}
