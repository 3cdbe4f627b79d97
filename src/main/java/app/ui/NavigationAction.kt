/*
 * A fun interface, so a Kotlin lambda can serve as the link-tap callback.
 */
package app.ui

/**
 * Told when the user taps the link of a linkified text (see setLinkifiedText).
 */
fun interface NavigationAction {
    fun onLinkClicked()
}
