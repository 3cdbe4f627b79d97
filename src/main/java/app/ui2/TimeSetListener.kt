/*
 * Adapts the time picker's callback to a Date-taking action.
 */
package app.ui2

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.util.Calendar
import java.util.Date

/**
 * Hands the picked time, as today's date at that hour and minute, to the action.
 */
class TimeSetListener(val action: (Date) -> Unit) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Starts from the current moment, so the date, seconds and milliseconds come from now and
        // only the hour and minute are replaced: picking 7:30 at 14:05:12 gives today at 07:30:12.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        action(calendar.time)
    }
}
