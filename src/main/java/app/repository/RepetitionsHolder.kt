/*
 * Gives each exercise a Boolean flow of skip-button visibility by collecting a live ObjectBox
 * query through SkipButtonFlow.
 */
package app.repository

import io.objectbox.Box
import de.ji.schwabe.tebonin.model.exercise.ExerciseInstructionRepetitions
import de.ji.schwabe.tebonin.model.exercise.ExerciseInstructionRepetitionsInfo
import exercise.Exercise
import io.objectbox.kotlin.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds the repetitions box; [getRepetitions] tells whether the skip button shows for an exercise.
 */
class RepetitionsHolder(@JvmField val repetitionsBox: Box<ExerciseInstructionRepetitions>) {
    /**
     * Each collection runs its own query on the exercise id converted to Long and keeps emitting
     * as the results change.
     */
    fun getRepetitions(exercise: Exercise): Flow<Boolean> = flow {
        repetitionsBox.query()
            .equal(ExerciseInstructionRepetitionsInfo.exerciseIdProperty, exercise.id.toLong())
            .build().flow().collect(SkipButtonFlow(this))
    }
}
