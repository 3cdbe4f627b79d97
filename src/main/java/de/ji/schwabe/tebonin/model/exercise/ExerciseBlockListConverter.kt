/*
 * Supplies every ExerciseBlock constant to BaseEnumListConverter so lists of blocks can be
 * converted.
 */
package de.ji.schwabe.tebonin.model.exercise

import exercise.ExerciseBlock
import de.ji.schwabe.tebonin.util.objectbox.converter.BaseEnumListConverter

class ExerciseBlockListConverter : BaseEnumListConverter<ExerciseBlock>(*ExerciseBlock.values())
