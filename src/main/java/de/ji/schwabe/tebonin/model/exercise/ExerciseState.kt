/*
 * Tracks one exercise's progress as an ObjectBox entity: required and done repetitions,
 * instruction video position, which screens were shown, and the answer to the exercise's optional
 * question. Derived flags combine these to say whether the exercise can advance. Equality and
 * hashing use only the exercise, so states differing only in progress are equal.
 */
package de.ji.schwabe.tebonin.model.exercise

import de.ji.schwabe.tebonin.model.Feedback as Answer
import exercise.Exercise
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ExerciseState(
        @Id
        var id: Long = 0,
        val exercise: Exercise = Exercise.ROTATE_UPPER_BODY_AND_HEAD_HORIZONTAL,
        val numRepetitions: Int = 0,
        val numRepetitionsDone: Int = 0,
        val instructionVideoProgressInSec: Int = 0,
        val didCompleteInstruction: Boolean = false,
        val didShowWarningScreen: Boolean = false,
        val didShowExerciseCompletion: Boolean = false,
        val shouldShowSeverityRating: Boolean = false,
        val answer: Answer? = null
) {

    /**
     * Builds a fresh state from an (exercise, repetition count) pair with no progress recorded.
     */
    constructor(exerciseWithRepetitions: Pair<Exercise, Int>) : this(
            id = 0,
            exercise = exerciseWithRepetitions.first,
            numRepetitions = exerciseWithRepetitions.second,
            numRepetitionsDone = 0,
            instructionVideoProgressInSec = 0,
            didCompleteInstruction = false,
            didShowWarningScreen = false,
            didShowExerciseCompletion = false,
            shouldShowSeverityRating = false,
            answer = null
    )

    /**
     * True only when no rating is pending, the instruction was completed, done equals required
     * repetitions and any question has been answered.
     */
    val isReadyToAdvance: Boolean
        get() = !this.shouldShowSeverityRating && this.didCompleteInstruction && this.isAllRepetitionsDone && !this.isAwaitingAnswer

    /**
     * Compares for equality, so 3 done of 5 is false, while 0 required with 0 done is true.
     */
    val isAllRepetitionsDone: Boolean
        get() = this.numRepetitionsDone == this.numRepetitions

    val isExerciseCompletionPending: Boolean
        get() = !this.didShowExerciseCompletion

    /** Started once its instruction was completed or a repetition was done. */
    fun isStarted(): Boolean = didCompleteInstruction || numRepetitionsDone > 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExerciseState

        if (exercise != other.exercise) return false

        return true
    }

    override fun hashCode(): Int {
        return exercise.hashCode()
    }

    /**
     * Only an exercise whose question is non-null can await an answer.
     */
    val isAwaitingAnswer: Boolean
        get() = exercise.question != null && this.answer == null

}
