/*
 * Date and Calendar helpers that work in the device's default locale and time zone. They turn a
 * Date into a Calendar, set it to the start or end of its day, drop seconds, format the time, and
 * compare two dates by calendar day.
 */
package app.ui2

import app.dialog.DialogAction
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Created on first access, with DialogAction(2) from app.dialog as the initializer; lazy's default
 * mode synchronizes that first initialization.
 */
val cachedFormatter = lazy(DialogAction(2))

/**
 * A new formatter is built on each call and gives 24-hour time, for example 14:05.
 */
fun Date.formatTime(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)

fun Date.toCalendar(): Calendar {
    // The calendar uses the default time zone, so day boundaries follow the device setting.
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar
}

/**
 * Sets the time to midnight at the start of the calendar's current date and leaves the date fields
 * as they are.
 */
fun Calendar.setStartOfDay() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * Last millisecond of the day, 23:59:59.999, on the calendar's current date.
 */
fun Calendar.setEndOfDay() {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}

/**
 * Keeps hours and minutes, so 14:05:37.250 becomes 14:05:00.000.
 */
fun Calendar.clearSecondsAndMillis() {
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

// Compares the year and the day of the year
fun Date.isSameDay(date1: Date): Boolean {
    // Both dates are read in the default time zone, so two instants near midnight can fall on
    // different days: 23:30 and 00:10 the next day give false.
    val cal1 = this.toCalendar()
    val cal2 = date1.toCalendar()

    // The year must match as well, because day-of-year alone repeats: 5 January 2023 and 5 January
    // 2024 are both day 5.
    return listOf(Calendar.YEAR, Calendar.DAY_OF_YEAR).all {
        cal1.get(it) == cal2.get(it)
    }
}
