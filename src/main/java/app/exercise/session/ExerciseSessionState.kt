/*
 * Models each state of the exercise session state machine as a subclass that carries the
 * per-exercise state list. Summarized adds a result summary and TerminatedExerciseState adds a
 * termination reason. Handlers such as ProgressUpdater do not alter a state; they build a new one
 * from an updated list.
 */
package app.exercise.session

import exercise.ResultState
import exercise.ResultType
import de.ji.schwabe.tebonin.model.exercise.ExerciseState

sealed class ExerciseSessionState(@JvmField val exercises: List<ExerciseState>) {
  /**
   * Returns the first exercise not yet ready to advance, or the last one once all are ready; on an
   * empty list, last() throws NoSuchElementException.
   */
  fun currentState(): ExerciseState {
    return exercises.firstOrNull { !it.isReadyToAdvance } ?: exercises.last()
  }

  class Summarized(exercises: List<ExerciseState>, @JvmField val sessionSummary: ResultState) : ExerciseSessionState(exercises)
  class Resting(exercises: List<ExerciseState>) : ExerciseSessionState(exercises)
  class Waiting(exercises: List<ExerciseState>) : ExerciseSessionState(exercises)
  class Paused(exercises: List<ExerciseState>) : ExerciseSessionState(exercises)
  class Active(exercises: List<ExerciseState>) : ExerciseSessionState(exercises)
  class Prepared(exercises: List<ExerciseState>) : ExerciseSessionState(exercises)
  class Idle(exercises: List<ExerciseState>) : ExerciseSessionState(exercises)
  class Ready(exercises: List<ExerciseState>) : ExerciseSessionState(exercises)
  class TerminatedExerciseState(exercises: List<ExerciseState>, @JvmField val terminationReason: ResultType) : ExerciseSessionState(exercises)
  class Done(exercises: List<ExerciseState>) : ExerciseSessionState(exercises)
}
