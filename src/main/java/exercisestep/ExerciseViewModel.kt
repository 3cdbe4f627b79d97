package exercisestep

import app.repository.DiagnosisRepository
import app.repository.TrainingResultRepository
import app.repository.VertigoSeverityRepository

/** The exercise question's view model under the name its binding casts to (see setup.ExerciseViewModel). */
open class ExerciseViewModel(
    diagnosisSource: DiagnosisRepository,
    trainingResultRepository: TrainingResultRepository,
    vertigoSeverityRepository: VertigoSeverityRepository,
) : setup.ExerciseViewModel(diagnosisSource, trainingResultRepository, vertigoSeverityRepository)
