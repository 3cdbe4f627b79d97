/*
 * Builds the display state of one exercise in the overview from its ExerciseState and the
 * session's active one. The init block derives the flags and durations. It then builds one
 * instruction row plus one row per repetition and exposes the first four rows as itemOne to
 * itemFour. The total time counts the instruction row once, then each repetition at the exercise's
 * duration.
 */
package app.exercise2

import app.base.ExerciseBase
import app.ui.TextData
import de.ji.schwabe.tebonin.model.exercise.ExerciseState
import java.util.concurrent.TimeUnit
import de.ji.schwabe.tebonin.R

class ExerciseViewState(
    val first: Boolean,
    val last: Boolean,
    val numberOfExercise: String,
    activeExerciseState: ExerciseState,
    exerciseState: ExerciseState) : ExerciseBase() {

    companion object {
        // Formats a number of seconds as minutes:seconds
        fun formatDuration(durationSeconds: Long) : String =
            "${durationSeconds / 60}:${(durationSeconds % 60).toString().padStart(2, '0')}"
    }

    val exerciseState: ExerciseState

    val enabled: Boolean
    val totalSteps: Int
    val expanded: Boolean
    val active: Boolean
    val itemCount: Int
    val completed: Boolean
    val minutes: Int
    val durationSeconds: Long
    val totalSeconds: Long
    val totalMinutes: Int
    val itemOne: ExerciseItem?
    val itemTwo: ExerciseItem?
    val itemThree: ExerciseItem?
    val itemFour: ExerciseItem?
    val featured: Boolean

    init {
        this.exerciseState = exerciseState
        // The exercise counts as enabled when it is ready to advance or is the active one, and
        // expanded follows that value.
        this.enabled = exerciseState.isReadyToAdvance || exerciseState == activeExerciseState
        this.totalSteps = exerciseState.exercise.textSteps.steps.size
        this.expanded = enabled
        this.active = exerciseState == activeExerciseState
        this.itemCount = exerciseState.numRepetitions
        // Completed requires all repetitions done and no completion still pending.
        this.completed = exerciseState.isAllRepetitionsDone && !exerciseState.isExerciseCompletionPending
        this.minutes = TimeUnit.SECONDS.toMinutes(exerciseState.exercise.durationInSec).toInt()
        this.durationSeconds = exerciseState.exercise.durationInSec

        // The instruction row comes first. It is current while the active exercise's instruction
        // is not done, it is always clickable, it lights when enabled, and it is checked once the
        // instruction is done.
        val listItems = arrayListOf(
            ExerciseItem(
                TextData(R.string.readyForNth),
                active && enabled && !exerciseState.didCompleteInstruction,
                formatDuration(durationSeconds),
                false,
                true,
                enabled,
                exerciseState.didCompleteInstruction
            )
        )

        // Every repetition row needs the instruction done first. With 3 repetitions and 1 done,
        // row 0 is lit and checked, row 1 is lit, current and unchecked, and row 2 is neither.
        for (i in 0 until exerciseState.numRepetitions) {
            // This local last marks the final repetition and shadows the property, which is
            // reached as this.last and marks the final exercise. Repetition rows are clickable
            // except the final one, unless the exercise itself is last.
            val last = (i + 1 == exerciseState.numRepetitions)
            listItems.add(ExerciseItem (
                TextData(R.string.start_nth_a, i+1),
                active && enabled && exerciseState.didCompleteInstruction && exerciseState.numRepetitionsDone == i,
                formatDuration(exerciseState.exercise.durationInSec),
                last,
                this.last || !last,
                enabled && exerciseState.didCompleteInstruction && exerciseState.numRepetitionsDone + 1 > i,
                enabled && exerciseState.didCompleteInstruction && exerciseState.numRepetitionsDone > i
                ))
        }

        // For example, 2 repetitions of 60 seconds plus 60 for the instruction row give 180
        // seconds, which is 3 minutes.
        totalSeconds = exerciseState.numRepetitions *
                            exerciseState.exercise.durationInSec + durationSeconds
        totalMinutes = TimeUnit.SECONDS.toMinutes(totalSeconds).toInt()
        // Rows past the fourth are dropped, and missing rows are null. For example, 2 repetitions
        // give three rows, so itemFour is null.
        itemOne = listItems.getOrNull(0)
        itemTwo = listItems.getOrNull(1)
        itemThree = listItems.getOrNull(2)
        itemFour = listItems.getOrNull(3)
        featured = exerciseState.exercise.settings.isGroup
    }
}
