package de.ji.schwabe.tebonin.model

/**
 * When an exercise's question is asked. Written from its only caller (PerformExerciseViewModel).
 */
sealed class StepCondition {
    /** Ask after the given repetition (numRepetitionsDone) is done. */
    data class AwaitPostAnswer(val repetition: Int) : StepCondition()
}
