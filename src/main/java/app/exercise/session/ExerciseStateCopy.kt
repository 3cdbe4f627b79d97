@file:JvmName("ExerciseStateCopy")

package app.exercise.session

import de.ji.schwabe.tebonin.model.Feedback as Answer
import de.ji.schwabe.tebonin.model.exercise.ExerciseState

/**
 * ExerciseState.copy for the Java handlers, in the form they call it: a set bit i in [mask] keeps
 * constructor parameter i (as Kotlin's copy$default); a cleared bit 3 takes [numRepetitionsDone],
 * cleared bits 5 to 8 take [flag], and a cleared bit 9 takes [answer].
 */
fun copyWith(state: ExerciseState, numRepetitionsDone: Int, flag: Boolean, answer: Answer?, mask: Int): ExerciseState =
    state.copy(
        numRepetitionsDone = if (mask and 8 == 0) numRepetitionsDone else state.numRepetitionsDone,
        didCompleteInstruction = if (mask and 32 == 0) flag else state.didCompleteInstruction,
        didShowWarningScreen = if (mask and 64 == 0) flag else state.didShowWarningScreen,
        didShowExerciseCompletion = if (mask and 128 == 0) flag else state.didShowExerciseCompletion,
        shouldShowSeverityRating = if (mask and 256 == 0) flag else state.shouldShowSeverityRating,
        answer = if (mask and 512 == 0) answer else state.answer,
    )
