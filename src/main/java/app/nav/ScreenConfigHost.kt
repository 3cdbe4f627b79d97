/*
 * An interface with one call, navigateToStartViaDeepLink, that returns a Boolean; what it does is
 * up to each implementation.
 */
package app.nav

interface ScreenConfigHost {
    fun navigateToStartViaDeepLink(): Boolean
}
