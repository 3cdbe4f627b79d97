/*
 * One timed unit of an exercise run: its kind, full and remaining time, audio playlist and
 * completion callback.
 */
package ui.exercise.perform

import de.ji.schwabe.tebonin.model.Playlist

data class ExerciseStep(
        val exerciseStepType: ExerciseStepType,
        @JvmField
        val durationInMs: Long,
        @JvmField
        var remainingTimeInMs: Long,
        val playlist: Playlist,
        @JvmField
        val onStepDone: () -> Unit
)
