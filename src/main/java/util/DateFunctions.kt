/*
 * Top-level wrappers that only forward to the app.ui2 extension functions, so their behaviour is
 * exactly that of app.ui2. The import aliases keep those extensions from clashing with the
 * wrappers' own names.
 */
package util

import app.ui2.clearSecondsAndMillis as clearSeconds
import app.ui2.formatTime as format
import app.ui2.toCalendar as calendarOf
import java.util.Calendar
import java.util.Date

// The overview calls the date helpers of app.ui2 in plain function form.
fun formatTime(date: Date): String = date.format()

fun toCalendar(date: Date): Calendar = date.calendarOf()

fun clearSecondsAndMillis(calendar: Calendar) = calendar.clearSeconds()
