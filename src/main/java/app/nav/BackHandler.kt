/*
 * Drawer and navigation callbacks; NavigatorImpl.goBack calls closeDrawer on hosts implementing
 * it.
 */
package app.nav

interface BackHandler {
    fun closeDrawer()
    fun onNavigationChanged()
    fun unlockDrawer()
    fun lockDrawer()
}
