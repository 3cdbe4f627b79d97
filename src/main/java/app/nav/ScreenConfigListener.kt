/*
 * A single callback through which a screen hands its ScreenConfig to the part that applies it.
 */
package app.nav

/**
 * Receives a screen's configuration (the host activity applies it to toolbar and status bar).
 */
interface ScreenConfigListener {
    fun applyScreenConfig(screenConfig: ScreenConfig)
}
