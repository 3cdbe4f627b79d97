/*
 * Implements () -> Unit, so it can be passed wherever a no-argument finish handler is expected. It
 * sets step's stored remaining time and the view model's timer and progress fields to zero. Only
 * then does it call onStepDone on finishedStep, which may be a different step from step.
 */
package ui.exercise.perform

/**
 * The end of a step's countdown: marks the step done (remaining 0) and runs what follows it.
 */
class StepFinishCallback(
    private val step: ExerciseStep,
    private val finishedStep: ExerciseStep,
    private val viewModel: PerformExerciseViewModel
) : () -> Unit {
    override fun invoke() {
        step.remainingTimeInMs = 0
        viewModel.remainingTimeMs.set(0)
        viewModel.progressState.set(0)
        finishedStep.onStepDone()
    }
}
