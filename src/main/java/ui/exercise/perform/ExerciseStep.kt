package ui.exercise.perform

import de.ji.schwabe.tebonin.model.Playlist

/**
 * remainingTimeInMs is mutable: 0 marks the step as done, and restarting resets it to
 * durationInMs.
 */
data class ExerciseStep(
        val exerciseStepType: ExerciseStepType,
        val durationInMs: Long,
        var remainingTimeInMs: Long,
        val playlist: Playlist,
        val onStepDone: () -> Unit
)
