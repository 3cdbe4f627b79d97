/*
 * Base for the warning screen. count defaults to the warning message resource and, as a mutable
 * field, can be replaced by a subclass.
 */
package exercisecount

import app.exercise.BaseExerciseViewModel
import de.ji.schwabe.tebonin.R

/**
 * The exercise warning's model as its binding (ResultCountBinding) names it: [count] is the text
 * resource of its message. exercise.ExerciseCountViewModel is the screen's.
 */
abstract class ExerciseCountViewModel : BaseExerciseViewModel() {
    @JvmField var count: Int = R.string.exercise_warning_message
}
