/*
 * An observer that asks the fragment for a fresh listener on every event and runs the event's
 * block against it, so no listener is kept between events.
 */
package app.exercise

import androidx.lifecycle.Observer
import app.event.IntentEvent

/**
 * Runs each intent a screen's view model sends against the listener its fragment supplies.
 */
class IntentListenerWrapper<IntentListener>(
    private val fragment: BaseIntentFragment<*, IntentListener, *>
) : Observer<IntentEvent<IntentListener>> {
    override fun onChanged(value: IntentEvent<IntentListener>) {
        value.handle(fragment.createIntentListener())
    }
}
