/*
 * The single callback the welcome screen's binding calls to start the transition.
 */
package app.ui.welcome

/** The welcome screen's intent listener: runs the logo transition to the user-data screen. */
interface TransitionListener {
    fun transition()
}
