package app.exercise

import app.intent.IntentHandler
import app.state.LiveEvent

abstract class BaseIntentViewModel<IntentListener> : BaseExerciseViewModel()
{
    val intents = LiveEvent<IntentHandler<IntentListener>>()
    
    /**
     * The block is wrapped and emitted, and only runs later against the observing listener.
     */
    fun addIntentListener(intentHandler: IntentListener.() -> Unit)
    {
        intents.emit(IntentHandler(intentHandler))
    }
}
