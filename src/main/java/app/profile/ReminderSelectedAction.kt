/*
 * Handles a time chosen in the picker for one reminder slot: stores that slot's reminder with the
 * time cut to whole minutes, reschedules the slot's alarm, then shows the new time in the matching
 * profile row.
 */
package app.profile

import exercise.TimeSlot
import app.ui2.clearSecondsAndMillis
import app.ui2.formatTime
import app.ui2.toCalendar
import java.util.Date

class ReminderSelectedAction(
    val viewModel: ProfileViewModel,
    val timeSlot: TimeSlot
) : (Date) -> Unit {

    override fun invoke(selectedDate: Date) {
        val viewModel = viewModel
        val timeSlotRepository = viewModel.timeSlotRepository
        val reminderTime = timeSlotRepository.getReminderTime(timeSlot)
        val calendar = selectedDate.toCalendar()
        calendar.clearSecondsAndMillis()
        // copy keeps the stored reminder's other fields and replaces only its time before it is
        // put back.
        timeSlotRepository.reminderTimeBox.put(reminderTime.copy(time = calendar.time))
        viewModel.exerciseNotificationManager.scheduleAlarm(timeSlot)

        // The when covers every TimeSlot, picking the row that displays this slot's time.
        val selectedDate2 = when (timeSlot) {
            TimeSlot.FIRST -> {
                viewModel.firstTimeSlotItem
            }
            TimeSlot.SECOND -> {
                viewModel.secondTimeSlotItem
            }
            TimeSlot.THIRD -> {
                viewModel.thirdTimeSlotItem
            }
        }

        selectedDate2.text.set(selectedDate.formatTime())
    }
}
