/*
 * Stores a list of exercise answers in one ObjectBox string column and reads it back. Each answer
 * is written as its exercise id and answer id joined by ';', and answers are joined by '|'.
 * Reading splits on the same separators and resolves ids through maps built from all enum
 * constants.
 */
package de.ji.schwabe.tebonin.model.exercise

import de.ji.schwabe.tebonin.model.Feedback as Answer
import exercise.Exercise
import exercise.ExerciseAnswer
import io.objectbox.converter.PropertyConverter

open class ExerciseQuestionAnswerConverter : PropertyConverter<List<ExerciseAnswer>, String> {

    companion object {
        private const val ENTITY_SEPARATOR = "|"
        private const val VALUE_SEPARATOR = ";"
    }

    /**
     * Id-keyed maps; if two constants share an id, the last one wins.
     */
    private val exerciseLookup = Exercise.values().associateBy { it.id }
    private val answerLookup = Answer.values().associateBy { it.id }

    override fun convertToDatabaseValue(entityProperty: List<ExerciseAnswer>?): String {
        // A null list and an empty list both store "", which reads back as an empty list.
        if (entityProperty == null) return ""
        // Exercise id 3 with answer id 1 gives "3;1"; adding exercise 5 with answer 2 gives
        // "3;1|5;2".
        return entityProperty.joinToString(ENTITY_SEPARATOR) { answer ->
            "${answer.exercise.id}$VALUE_SEPARATOR${answer.answer.id}"
        }
    }

    override fun convertToEntityProperty(databaseValue: String?): List<ExerciseAnswer> {
        if (databaseValue == null || databaseValue.isEmpty()) return listOf()
        return databaseValue.split(ENTITY_SEPARATOR).map { entityString ->
            val values = entityString.split(VALUE_SEPARATOR)
            // Pairs with an unknown exercise or answer id become null and are dropped; a
            // non-numeric id makes toInt throw.
            val exercise = exerciseLookup[values[0].toInt()]
            val answer = exercise?.let { answerLookup[values[1].toInt()] }
            if (exercise != null && answer != null)
                ExerciseAnswer(answer, exercise)
            else
                null
        }.filterNotNull()
    }

}
