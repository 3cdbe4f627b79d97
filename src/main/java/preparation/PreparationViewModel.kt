/*
 * A base view model that mirrors the session's current exercise into an observable field for data
 * binding.
 */
package preparation

import androidx.databinding.ObservableField
import app.exercise.BaseExerciseViewModel
import app.exercise.session.ExerciseSessionState
import exercise.Exercise

/**
 * The screen before an exercise is performed: shows the exercise; its start button sends OnPause.
 * app.exercise.preparation.ExercisePreparationViewModel is the one built.
 */
open class PreparationViewModel : BaseExerciseViewModel() {
    @JvmField val exercise = ObservableField<Exercise>()

    override fun showState(state: ExerciseSessionState) {
        // Each showState call takes the exercise of the session's current state, so bound views
        // follow state changes.
        exercise.set(state.currentState().exercise)
    }
}
