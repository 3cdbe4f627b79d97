/*
 * Declaration order gives PRE_EXERCISE ordinal 0 and PERFORM_EXERCISE ordinal 1.
 */
package ui.exercise.perform

/**
 * The 10 s announcement before a repetition, or the repetition itself.
 */
enum class ExerciseStepType {
    PRE_EXERCISE,
    PERFORM_EXERCISE
}
