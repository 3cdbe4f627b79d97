/*
 * After each exercise, showState compares the current exercise with the plan's last one. From that
 * comparison it sets both the finish state and the started flag.
 */
package app.exercise.finished

import app.controls.ButtonTextViewModel
import app.exercise.session.ExerciseSessionState

/**
 * The screen after an exercise's last repetition; its button (OnResume) goes on to the next
 * exercise or ends the session.
 */
class ExerciseFinishedViewModel : ButtonTextViewModel() {
    /** [isFinishScreenOnly]: the finished exercise is the session's last, nothing follows. */
    class FinishState(val isFinishScreenOnly: Boolean)

    var exerciseState = FinishState(false)

    override fun showState(state: ExerciseSessionState) {
        val last = state.currentState() == state.exercises.last()
        exerciseState = FinishState(last)
        /**
         * The inverse of last: true while more exercises follow.
         */
        started.set(!last)
    }
}
