/*
 * Stores one training session's outcome as an ObjectBox entity, with id 0 by default so the store
 * assigns one on insert. Both timestamps default to the moment of construction. Whether a training
 * plan applies is read from trainingPlanIndex against a -1 sentinel, and block completion is
 * judged from the answers list alone.
 */
package de.ji.schwabe.tebonin.model.exercise

import de.ji.schwabe.tebonin.model.Feedback as Answer
import exercise.Exercise
import exercise.ExerciseAnswer
import exercise.ExerciseBlock
import exercise.ResultState
import exercise.TimeSlot
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Calendar
import java.util.Date

@Entity
data class TrainingResult(
    @Id
    var id:Long = 0,
    val exerciseBlocks:List<ExerciseBlock> = emptyList(),
    val completedExercises: List<Exercise> = emptyList(),
    val completionTime: Date = Calendar.getInstance().time,
    val exerciseStartedAt: Date = Calendar.getInstance().time,
    val timeSlot: TimeSlot = TimeSlot.FIRST,
    val resultState: ResultState = ResultState.COMPLETED,
    var answers :List<ExerciseAnswer> = emptyList(),
    val trainingPlanIndex : Long = TRAINING_PLAN_INDEX_NOT_SET_VALUE
) {

    companion object{
        private const val TRAINING_PLAN_INDEX_NOT_SET_VALUE = -1L
    }

    val hasTrainingPlan : Boolean
        get() = trainingPlanIndex != TRAINING_PLAN_INDEX_NOT_SET_VALUE

    // A block is completed when every exercise with a note got an answer and all answers are YES
    fun isBlockCompleted(exerciseBlock: ExerciseBlock): Boolean {
        // Block exercises are held as pairs; only the first element is compared with each answer's
        // exercise.
        val exercisesInBlock = exerciseBlock.exercises.map { it.first }
        val answers = answers.filter { it.exercise.blockId == exerciseBlock.id && exercisesInBlock.contains(it.exercise)}
        // Only counts are compared. For a block of 3 exercises where 2 have a note, exactly 2
        // matching answers are needed, whichever exercises they belong to.
        if (answers.size == exercisesInBlock.filter { it.note!=null }.size) {
            answers.forEach {
                if (it.answer != Answer.YES) {
                    return false
                }
            }
            return true
        }
        return false
    }
}
