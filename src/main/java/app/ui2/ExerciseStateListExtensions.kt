/*
 * Copies the list and puts the given exercise in place of an equal one, keeping its position.
 */
@file:JvmMultifileClass
@file:JvmName("ExtensionsKt")

package app.ui2

import de.ji.schwabe.tebonin.model.exercise.ExerciseState

/**
 * Returns a new list; the receiver is unchanged. Only the first element equal to exercise is
 * replaced, and with no match the result is a plain copy.
 */
fun List<ExerciseState>.replaceExerciseState(exercise: ExerciseState) = arrayListOf<ExerciseState>().also {
    it.addAll(this)
    // indexOf uses ExerciseState.equals, so what counts as a match depends on how that class
    // defines equality.
    val idx = indexOf(exercise)
    if (idx != -1)
        it[idx] = exercise
}
