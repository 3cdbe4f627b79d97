package exercise

import app.exercise.session.ExerciseEvent
import app.exercise.session.ExerciseSessionState
import de.ji.schwabe.tebonin.R

/**
 * The warning before the first standing or walking exercise; its button sends OnExitCancelled
 * (on to the preparation). [count] is the text resource the binding shows (guess: back to the
 * preparation, or on to the exercise).
 */
class ExerciseCountViewModel : exercisecount.ExerciseCountViewModel() {
    var goBackToPreparation = false
        set(value) {
            field = value
            count = if (value) R.string.button_continue_exercise else R.string.button_start_exercise
        }

    /** Opened from the preparation, the button goes back to it: the flow's state is still Prepared. */
    override fun sendEvent(exerciseEvent: ExerciseEvent) = if (goBackToPreparation) popBack() else super.sendEvent(exerciseEvent)

    override fun showState(state: ExerciseSessionState) {}
}
