package app.exercise2

import app.base.ExerciseBase
import app.ui.TextData

/**
 * One row of an exercise: its instruction step or a single repetition.
 */
class ExerciseItem(
    val icon: TextData,
    val current: Boolean,
    val durationText: String,
    val finished: Boolean,
    val clickable: Boolean,
    val running: Boolean,
    val checked: Boolean) : ExerciseBase()
