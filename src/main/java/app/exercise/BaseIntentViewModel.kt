/*
 * View model base that queues intent callbacks for its fragment to run against a listener.
 */
package app.exercise

import app.event.IntentEvent
import app.state.LiveEvent

abstract class BaseIntentViewModel<IntentListener> : BaseExerciseViewModel()
{
    val intents = LiveEvent<IntentEvent<IntentListener>>()
    
    fun addIntentListener(intentHandler: IntentListener.() -> Unit)
    {
        // The handler is wrapped and emitted, not run here; it runs only once the fragment
        // observes intents.
        intents.emit(IntentEvent(intentHandler))
    }
}
