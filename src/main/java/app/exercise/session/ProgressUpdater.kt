/*
 * Handles OnNextExercise in the Waiting state. It counts one more repetition for the current
 * exercise. When that reaches the required count, it also updates today's progress row for the
 * current diagnosis. The state machine calls it with the state and the event, and it moves to a
 * new Waiting state through the captured state definition builder.
 */
package app.exercise.session

import exercise.SessionPlan
import app.repository.ExerciseProgressRepository
import com.tinder.StateMachine
import app.ui2.replaceExerciseState
import app.ui2.setStartOfDay
import de.ji.schwabe.tebonin.model.api.ExerciseProgress
import de.ji.schwabe.tebonin.model.api.ExerciseProgressInfo
import java.util.Calendar

class ProgressUpdater(val progressRepository: ExerciseProgressRepository,
                      val session: SessionPlan,
                      val transition: StateMachine.GraphBuilder<ExerciseSessionState, ExerciseEvent, Any>.StateDefinitionBuilder<ExerciseSessionState.Waiting>): (Any?, Any?) -> Any {
  override fun invoke(arg0: Any?, arg1: Any?): Any {
    // These casts throw ClassCastException if the handler is registered for any other state or
    // event.
    val state = arg0 as ExerciseSessionState.Waiting
    // this handler only reacts to OnNextExercise events
    arg1 as ExerciseEvent.OnNextExercise
    var exerciseState = state.currentState()
    // Clearing the instruction flag and the answer prepares the exercise for its next repetition.
    exerciseState = exerciseState.copy(numRepetitionsDone = exerciseState.numRepetitionsDone + 1,
                                       didCompleteInstruction = false,
                                       answer = null)
    // The check is equality, so progress is written only on the repetition that exactly reaches
    // the target.
    if (exerciseState.numRepetitionsDone == exerciseState.numRepetitions) {
      val sessionLength = session.exercises.size
      val startDate = session.startedAt
      val now = Calendar.getInstance()
      now.setStartOfDay()
      val nowDate = now.time
      val currentDiagnosis = progressRepository.diagnosisRepository.getDiagnosis().diagnosisFlag
      // Rows dated at or after local midnight count as today's; if none matches the current
      // diagnosis, a fresh row is created.
      val todayProgress = progressRepository.exerciseProgressBox.query().greaterOrEqual(ExerciseProgressInfo.dateProperty, nowDate).build().find()
      val found = todayProgress.firstOrNull { it.diagnosis == currentDiagnosis } ?: ExerciseProgress(diagnosis = currentDiagnosis,
                                                                                                    date = nowDate)
      val updatedProgress = found.copy(numExercisesDone = found.numExercisesDone + 1)
        .let {
          // The session length is added once per session. For example, with 5 exercises and a new
          // startedAt, 0 to-do becomes 5, and later completions in the same session keep 5.
          val numExercisesToDo =
            if (startDate == it.startDateOfLastExerciseSession) it.numExercisesToDo else it.numExercisesToDo + sessionLength
          it.copy(numExercisesToDo = numExercisesToDo,
                  startDateOfLastExerciseSession = startDate)
        }
      progressRepository.exerciseProgressBox.put(updatedProgress)
    }
    val newState = ExerciseSessionState.Waiting(state.exercises.replaceExerciseState(exerciseState))
    return with(transition) { state.transitionTo(newState, null) }
  }
}
