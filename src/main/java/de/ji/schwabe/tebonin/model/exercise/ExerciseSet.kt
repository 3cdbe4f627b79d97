/*
 * ObjectBox entity for one set of exercise blocks in a time slot; lastActivity and startedAt
 * default to the time of construction.
 */
package de.ji.schwabe.tebonin.model.exercise

import exercise.ExerciseBlock
import exercise.TimeSlot
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.util.Calendar
import java.util.Date

@Entity
class ExerciseSet(
    @Id
    var id: Long = 0,
    val timeSlot: TimeSlot = TimeSlot.FIRST,
    val lastActivity: Date? = Calendar.getInstance().time,
    val startedAt: Date = Calendar.getInstance().time,
    val exerciseBlocks: List<ExerciseBlock> = listOf()
)
