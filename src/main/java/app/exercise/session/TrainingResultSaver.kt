/*
 * Persists one TrainingResult built from the session plan and the final session state, after
 * clearing the active exercise from the training set repository.
 */
package app.exercise.session

import exercise.ExerciseAnswer
import exercise.ResultState
import exercise.SessionPlan
import de.ji.schwabe.tebonin.model.exercise.TrainingResult
import java.util.Calendar

/**
 * Saves the result of a finished session; the state machine's handlers hold one (SessionFactory).
 */
class TrainingResultSaver {
companion object {
@JvmStatic
fun saveTrainingResult(repos: ExerciseRepos, session: SessionPlan, state: ExerciseSessionState, resultState: ResultState) {
  repos.exerciseSetRepository.clearActiveExercise()

  // Only exercises with every repetition done count as completed. Answers come from each exercise
  // that has one, in list order. The completion time is the moment of saving.
  repos.trainingResultRepository.saveTrainingResults(
    TrainingResult(
      exerciseBlocks = session.exerciseBlocks,
      completedExercises = state.exercises.filter { it.isAllRepetitionsDone }.map { it.exercise },
      completionTime = Calendar.getInstance().time,
      exerciseStartedAt = session.startedAt,
      timeSlot = session.timeSlot,
      resultState = resultState,
      answers = state.exercises.mapNotNull { exerciseState -> exerciseState.answer?.let { ExerciseAnswer(it, exerciseState.exercise) }  }
    )
  )
}
}
}
