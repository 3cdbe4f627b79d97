package app.repository

import io.objectbox.Box as SetBoxStore
import de.ji.schwabe.tebonin.model.exercise.ExerciseInstructionRepetitions

/**
 * Holds only the repetitions box and adds no behaviour of its own.
 */
class RepetitionsHolder(val exerciseInstructionRepetitionsBox: SetBoxStore<ExerciseInstructionRepetitions>)
