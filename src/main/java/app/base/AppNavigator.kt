/*
 * Adds a second event stream to the base view model, whose blocks run against the screen's own
 * listener of type IL.
 */
package app.base

import app.event.IntentEvent
import app.state.LiveEvent

/**
 * A view model that also sends intents to its screen's own listener (of type IL).
 */
abstract class AppNavigator<IL> : BaseViewModel() {
    val intents = LiveEvent<IntentEvent<IL>>()

    fun addIntentListener(block: IL.() -> Unit) = intents.emit(IntentEvent(block))
}
