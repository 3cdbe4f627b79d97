package exercise

import de.ji.schwabe.tebonin.model.Feedback as Answer

/**
 * The answer given to an exercise's question. Also named ExerciseQuestionAnswer and QuestionAnswer.
 */
data class ExerciseAnswer(@JvmField val answer: Answer, @JvmField val exercise: Exercise)
