/*
 * Holds a single start event, TrainingStartEvent, as a closed hierarchy.
 */
package app.exercise.session

sealed class TrainingStart {
    object TrainingStartEvent: TrainingStart()
}
