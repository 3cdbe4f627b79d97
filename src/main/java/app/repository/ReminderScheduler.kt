/*
 * Decides which reminder slots are offered and what time each slot fires. The number of slots
 * depends on the latest diagnosis. A slot's time is the stored ReminderTime for that slot when one
 * exists, otherwise a default built on the fly that is not written to the box.
 */
package app.repository

import exercise.TimeSlot
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.ReminderTime
import app.ui2.setStartOfDay
import app.ui2.clearSecondsAndMillis
import app.ui2.toCalendar
import io.objectbox.Box
import java.util.Calendar

class ReminderScheduler(
    private val userInformationRepository: UserInformationRepository,
    val reminderTimeBox: Box<ReminderTime>
) {
    fun getAvailableTimeSlots(): List<TimeSlot> {
        // With no diagnosis there are no slots, DiagnosisCase gives two slots, and any other
        // diagnosis gives three.
        val diagnosis = userInformationRepository.getLatestDiagnosis() ?: return emptyList()
        return if (diagnosis is Diagnosis.DiagnosisCase) listOf(
            TimeSlot.FIRST,
            TimeSlot.SECOND
        ) else listOf(
            TimeSlot.FIRST,
            TimeSlot.SECOND,
            TimeSlot.THIRD
        )
    }

    /**
     * Loads every stored entry and searches in memory, so the first entry matching the slot wins
     * when duplicates exist.
     */
    fun getReminderTime(timeSlot: TimeSlot): ReminderTime =
        reminderTimeBox.all.find { it.timeSlot == timeSlot } ?: run {
            val calendar = Calendar.getInstance()
            calendar.setStartOfDay()
            // The default hours are 9, 13 and 18 o'clock for the first, second and third slots.
            calendar.set(
                Calendar.HOUR_OF_DAY,
                when (timeSlot) {
                    TimeSlot.FIRST -> 9
                    TimeSlot.SECOND -> 13
                    TimeSlot.THIRD -> 18
                }
            )
            calendar.set(Calendar.MINUTE, 0)
            // An hour that has already passed today moves to tomorrow; at 14:00 the second slot
            // (13:00) would move to the next day.
            if (calendar.time < Calendar.getInstance().time) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            calendar.clearSecondsAndMillis()
            // The day of month is then set back to today's, so within a month the returned default
            // keeps today's date even after the shift above.
            ReminderTime(
                time = calendar.time.toCalendar().apply {
                    set(
                        Calendar.DAY_OF_MONTH,
                        Calendar.getInstance()[Calendar.DAY_OF_MONTH]
                    )
                }.time,
                timeSlot = timeSlot
            )
        }
}
