/*
 * Supplies every Exercise constant to BaseEnumConverter for single-value property conversion.
 */
package de.ji.schwabe.tebonin.model.exercise

import exercise.Exercise
import de.ji.schwabe.tebonin.util.objectbox.converter.BaseEnumConverter

class ExerciseConverter : BaseEnumConverter<Exercise>(*Exercise.values())
