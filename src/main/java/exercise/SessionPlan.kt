package exercise

import de.ji.schwabe.tebonin.model.exercise.ExerciseState
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * One training session: slot, times, blocks and the state of each exercise.
 * Also named model/training/app.model/app.training.SessionPlan.
 */
data class SessionPlan(
    @JvmField val timeSlot: TimeSlot,
    @JvmField val startedAt: Date,
    @JvmField val lastActivity: Date?,
    @JvmField val exerciseBlocks: List<ExerciseBlock>,
    @JvmField val exercises: List<ExerciseState>,
) {
    /** Minutes of exercise time: repetitions times duration, summed over the exercises. */
    fun durationMinutes(): Int =
        TimeUnit.SECONDS.toMinutes(exercises.sumOf { it.numRepetitions * it.exercise.durationInSec }).toInt()

    /** The session's start time as the overview shows it (e.g. 14:05). */
    fun getText(): String = util.formatTime(startedAt)
}
