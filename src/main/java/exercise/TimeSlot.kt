/*
 * Three slots in daily order. id is the stored value, and time is an hour of the day that also
 * orders them: FIRST, then SECOND, then THIRD.
 */
package exercise

import identity.Identifiable

/**
 * A daily training slot. Also named schedule/app.reminder/app.model/app.training/training/model.TimeSlot.
 * [time] identifies the slot in the reminder intent; it holds the default reminder hour
 * (9, 13, 18 as in ReminderScheduler). The code gives only the names.
 */
enum class TimeSlot(override val id: Int, val time: Int) : Identifiable {
    FIRST(1, 9), SECOND(2, 13), THIRD(3, 18)
}
