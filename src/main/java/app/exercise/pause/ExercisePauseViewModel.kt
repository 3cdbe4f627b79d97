/*
 * A pause-screen model that also implements the item interface and ignores every session state
 * passed to it.
 */
package app.exercise.pause

import app.exercise.BaseExerciseViewModel
import app.exercise.session.ExerciseSessionState

/**
 * The pause screen's view model; the screen shows nothing of the session.
 */
class ExercisePauseViewModel : BaseExerciseViewModel(), items.ItemModel {
    override fun showState(state: ExerciseSessionState) {}
}
