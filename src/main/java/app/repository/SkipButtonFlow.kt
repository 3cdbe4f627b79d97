/*
 * Maps each query result list to a Boolean upstream: true only when its first entry has exactly
 * two completed repetitions, and false when the list is empty.
 */
package app.repository

import de.ji.schwabe.tebonin.model.exercise.ExerciseInstructionRepetitions

class SkipButtonFlow<T>(val upstream: kotlinx.coroutines.flow.FlowCollector<Boolean>) :
    kotlinx.coroutines.flow.FlowCollector<T> {
    override suspend fun emit(value: T) {
        val repetitions =
            (value as List<*>).firstOrNull() as ExerciseInstructionRepetitions?
        val skipButtonVisibility = repetitions?.completedRepetitions == 2
        upstream.emit(skipButtonVisibility)
    }
}
