package app.ui2

import android.content.Context
import android.os.Build
import android.view.View
import app.dialog.DialogAction
import app.helper.ViewModelBindingFragment
import app.intent.BaseActivity
import de.ji.schwabe.tebonin.model.exercise.ExerciseState
import D.b_2
import D.c_2
import D.e_2
import D.i_2
import t5.h_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

val cachedFormatter = lazy(DialogAction(2))

/**
 * A new formatter is built on each call and gives 24-hour time, for example 14:05.
 */
fun Date.formatTime(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)

/**
 * Padding is excluded. For example, a height of 100 with paddings 8 and 12 gives 80.
 */
fun getInnerHeight(view: View)
    = view.height - (view.paddingTop + view.paddingBottom)

/**
 * Uses start and end padding, so the result is the same in right-to-left layouts.
 */
fun getInnerWidth(view: View)
    = view.width - (view.paddingStart + view.paddingEnd)

fun Date.toCalendar(): Calendar {
    // The calendar uses the default time zone, so day boundaries follow the device setting.
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar
}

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

fun Calendar.clearSecondsAndMillis() {
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

// Compares only the year and the day of the month
fun Date.isSameDay(date1: Date): Boolean {
    val cal1 = this.toCalendar()
    val cal2 = date1.toCalendar()

    return listOf(Calendar.YEAR, Calendar.DAY_OF_MONTH).all {
        cal1.get(it) == cal2.get(it)
    }
}

fun BaseActivity<*, *>.findBottomSheet(): ViewModelBindingFragment<*, *>? {
    val currentFragment = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
    return (currentFragment as? ViewModelBindingFragment<*, *>)
}

/**
 * Returns a new list; the receiver is unchanged. Only the first element equal to exercise is
 * replaced, and with no match the result is a plain copy.
 */
fun List<ExerciseState>.replaceExerciseState(exercise: ExerciseState) = arrayListOf<ExerciseState>().also {
    it.addAll(this)
    val idx = indexOf(exercise)
    if (idx != -1)
        it[idx] = exercise
}

fun Context.getIso3Language(): String {
    val configuration = resources.configuration
    val localeListCompat = if (Build.VERSION.SDK_INT >= 24) {
        val localeList = configuration.locales
        c_2(i_2(localeList))
    } else {
        val locales = arrayOf(configuration.locale)
        if (Build.VERSION.SDK_INT >= 24) {
            c_2(i_2(b_2.e(locales)))
        } else {
            c_2(e_2(locales))
        }
    }

    return localeListCompat.a.get().getISO3Language()
}

/**
 * The country comes first and the language second.
 */
fun Locale.toCountryLanguagePair(): h_2<String, String> {
    return h_2(country, language)
}
