/*
 * Screen view model for the warning. goBackToPreparation decides whether its button returns to the
 * preparation or forwards the event into the session flow.
 */
package exercise

import app.exercise.session.ExerciseEvent
import app.exercise.session.ExerciseSessionState

/**
 * The warning before the first standing or walking exercise; its button sends OnExitCancelled
 * (on to the preparation).
 */
class ExerciseCountViewModel : exercisecount.ExerciseCountViewModel() {
    var goBackToPreparation = false

    /** Opened from the preparation, the button goes back to it: the flow's state is still Prepared. */
    override fun sendEvent(exerciseEvent: ExerciseEvent) = if (goBackToPreparation) popBack() else super.sendEvent(exerciseEvent)

    /**
     * This override is empty, so session state changes leave the warning screen unchanged.
     */
    override fun showState(state: ExerciseSessionState) {}
}
