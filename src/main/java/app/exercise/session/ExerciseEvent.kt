/*
 * Defines the closed set of events that the exercise session state machine consumes, as the
 * ExerciseEvent type parameter in ProgressUpdater shows. Fifteen events are singleton objects with
 * no data. The other three are data classes that carry the finished exercise, the
 * completion-question answer together with whether to show instructions again, or the result type
 * that ends the training plan.
 */
package app.exercise.session

import de.ji.schwabe.tebonin.model.Feedback as Answer
import exercise.Exercise
import exercise.ResultType

sealed class ExerciseEvent {
  object OnStart : ExerciseEvent()
  object OnResume: ExerciseEvent()
  data class OnExerciseFinished(@JvmField val completedExercise: Exercise) : ExerciseEvent()
  object OnPause : ExerciseEvent()
  object OnStop : ExerciseEvent()
  object OnRetry : ExerciseEvent()
  /**
   * Answer is an import alias for the Feedback model.
   */
  data class OnQuestionAnswered(@JvmField val completionQuestionAnswer: Answer,
                                @JvmField val shouldShowInstructionsAgain: Boolean) : ExerciseEvent()
  object OnNextExercise : ExerciseEvent()
  object OnSkipExercise : ExerciseEvent()
  object OnDismissed : ExerciseEvent()
  object OnBackPressed : ExerciseEvent()
  object OnLoaded : ExerciseEvent()
  object OnRestart : ExerciseEvent()
  object OnFinishAll : ExerciseEvent()
  data class OnTerminateTrainingPlan(@JvmField val terminationReason: ResultType) : ExerciseEvent()
  object OnExitConfirmed : ExerciseEvent()
  object OnExitCancelled : ExerciseEvent()
  object OnTimeout : ExerciseEvent()
}
