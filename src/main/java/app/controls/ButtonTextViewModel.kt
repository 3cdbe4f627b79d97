/*
 * Holds the two values the finished-exercise layout binds: a flag that subclasses set from the
 * session state, and a fixed title resource.
 */
package app.controls

import androidx.databinding.ObservableBoolean
import app.exercise.BaseExerciseViewModel
import de.ji.schwabe.tebonin.R

/**
 * What the exercise-finished binding (ButtonTextItemBinding) reads of its model; the model is
 * app.exercise.finished.ExerciseFinishedViewModel.
 */
abstract class ButtonTextViewModel : BaseExerciseViewModel() {
    /** True while exercises follow (the button reads "continue"). */
    @JvmField val started = ObservableBoolean(false)

    @JvmField val titleRes = R.string.container_exercise_done
}
