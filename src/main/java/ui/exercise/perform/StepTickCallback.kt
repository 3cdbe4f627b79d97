/*
 * Implements (Long) -> Unit, to be called on each countdown tick. step stores the time left and
 * the view model shows it. Then playingStep's playlist is asked whether an entry is due at that
 * time. Only a non-null answer replaces the view model's source.
 */
package ui.exercise.perform

import java.util.concurrent.TimeUnit

/**
 * Each tick of a step's countdown: keeps the step's remaining time, shows it (bar in ms, text in
 * seconds) and plays the playlist entry that is due.
 */
class StepTickCallback(
    private val step: ExerciseStep,
    private val playingStep: ExerciseStep,
    private val viewModel: PerformExerciseViewModel
) : (Long) -> Unit {
    override fun invoke(millisUntilFinished: Long) {
        step.remainingTimeInMs = millisUntilFinished
        viewModel.remainingTimeMs.set(millisUntilFinished.toInt())
        // toSeconds truncates: with 4500 ms left, progressState shows 4 while remainingTimeMs
        // holds 4500.
        viewModel.progressState.set(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
        playingStep.playlist.tick(millisUntilFinished)?.let { viewModel.setSource(it) }
    }
}
