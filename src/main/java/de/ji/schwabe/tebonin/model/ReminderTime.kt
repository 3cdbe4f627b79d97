/*
 * ObjectBox entity pairing a time slot with a reminder Date; by default the time is the moment of
 * construction and the slot is FIRST.
 */
package de.ji.schwabe.tebonin.model

import androidx.annotation.Keep

import exercise.TimeSlot

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.util.Calendar
import java.util.Date

@Keep
@Entity
data class ReminderTime(
    @Id
    var id: Long = 0,
    val time: Date = Calendar.getInstance().time,
    val timeSlot: TimeSlot = TimeSlot.FIRST
)
