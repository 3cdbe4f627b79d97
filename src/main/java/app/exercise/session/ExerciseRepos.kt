/*
 * Bundles the two repositories that TrainingResultSaver uses: training-result storage and the
 * active training set.
 */
package app.exercise.session

import app.repository.ActiveTrainingRepository
import app.repository.TrainingResultRepository

data class ExerciseRepos (
  val trainingResultRepository: TrainingResultRepository,
  @JvmField val exerciseSetRepository: ActiveTrainingRepository
)
