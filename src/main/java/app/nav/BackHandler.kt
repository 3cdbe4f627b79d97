package app.nav

/**
 * Hosts implementing this receive back presses from NavigatorImpl.goBack; other hosts ignore them.
 */
interface BackHandler {
    fun onBackPressed()
    fun onNavigationChanged()
    fun onStart()
    fun onStop()
}
