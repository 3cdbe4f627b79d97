/*
 * A history period: its start and end dates, the kind of period and the training entries inside
 * it.
 */
package history

import report.TimePeriod
import java.util.Date
import java.util.Locale

data class ExerciseHistoryItem(
    val startDate: Date,
    val endDate: Date,
    val timePeriod: TimePeriod,
    val entries: List<TrainingResultEntry>,
    val locale: Locale? = null
) {
    companion object {
        /**
         * A shared empty value: both dates at epoch 0, WEEK, no entries and a null locale.
         */
        @JvmField
        val EMPTY = ExerciseHistoryItem(Date(0), Date(0), TimePeriod.WEEK, emptyList())
    }
}
