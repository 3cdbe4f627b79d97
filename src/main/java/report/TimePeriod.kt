/*
 * Turns an anchor date into the inclusive range of its week or month, in the default time zone.
 */
package report

import java.util.Calendar
import java.util.Date

enum class TimePeriod {
    WEEK, MONTH;

    /**
     * First and last moment of the week (Monday to Sunday) or month that holds the date.
     */
    fun toCalendarRange(date: Date): Pair<Calendar, Calendar> {
        val start = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Steps back to Monday: Sunday (1) gives (1+5)%7 = 6 days back, Monday (2) gives 0,
            // and Saturday (7) gives 5.
            if (this@TimePeriod == WEEK) add(Calendar.DAY_OF_MONTH, -((get(Calendar.DAY_OF_WEEK) + 5) % 7))
            else set(Calendar.DAY_OF_MONTH, 1)
        }
        val end = (start.clone() as Calendar).apply {
            add(if (this@TimePeriod == WEEK) Calendar.WEEK_OF_YEAR else Calendar.MONTH, 1)
            // The end is the start plus one week or month, minus 1 ms; for a week that is Sunday
            // 23:59:59.999.
            add(Calendar.MILLISECOND, -1)
        }
        return start to end
    }
}
