package app.exercise.finished

import androidx.databinding.ObservableBoolean
import app.exercise.BaseExerciseViewModel
import app.exercise.session.ExerciseSessionState
import de.ji.schwabe.tebonin.R

/**
 * The screen after an exercise's last repetition; its button (OnResume) goes on to the next
 * exercise or ends the session.
 */
class ExerciseFinishedViewModel : BaseExerciseViewModel() {
    /** [isFinishScreenOnly]: the finished exercise is the session's last, nothing follows. */
    class FinishState(val isFinishScreenOnly: Boolean)

    var exerciseState = FinishState(false)

    /** True while exercises follow (the button reads "continue"). */
    @JvmField val started = ObservableBoolean(false)

    @JvmField val titleRes = R.string.container_exercise_done

    override fun showState(state: ExerciseSessionState) {
        val last = state.currentState() == state.exercises.last()
        exerciseState = FinishState(last)
        started.set(!last)
    }
}
