package app.exercise.question

import app.repository.DiagnosisRepository
import app.repository.TrainingResultRepository
import app.repository.VertigoSeverityRepository

/** The exercise question's view model as its provider and fragment name it (see setup.ExerciseViewModel). */
class ExerciseViewModel(
    diagnosisSource: DiagnosisRepository,
    trainingResultRepository: TrainingResultRepository,
    vertigoSeverityRepository: VertigoSeverityRepository,
) : exercisestep.ExerciseViewModel(diagnosisSource, trainingResultRepository, vertigoSeverityRepository)
