/*
 * Supplies every Exercise constant to BaseEnumListConverter so lists of exercises can be
 * converted.
 */
package de.ji.schwabe.tebonin.model.exercise

import exercise.Exercise
import de.ji.schwabe.tebonin.util.objectbox.converter.BaseEnumListConverter

class ExerciseListConverter :
    BaseEnumListConverter<Exercise>(*Exercise.values())
