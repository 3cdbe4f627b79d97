/*
 * One history entry: the slot, how the training ended, and when.
 */
package history

import exercise.ResultState
import exercise.TimeSlot
import java.util.Date

data class TrainingResultEntry(val timeSlot: TimeSlot, val resultState: ResultState, val date: Date)
