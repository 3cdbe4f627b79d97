package app.exercise.preparation

/** The preparation screen's view model as its provider and fragment name it (see preparation.PreparationViewModel). */
class ExercisePreparationViewModel : preparation.PreparationViewModel()
