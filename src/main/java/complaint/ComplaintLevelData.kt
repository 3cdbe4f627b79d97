/*
 * An immutable dataset for a chart: a list of date and level entries plus the date range they
 * cover, with EMPTY as the value that means no data.
 */
package complaint

import java.util.Date

/**
 * Vertigo severity levels (1..10) over the time from startDate to endDate.
 */
data class ComplaintLevelData(val entries: List<Entry>, val startDate: Date, val endDate: Date) {
    data class Entry(val date: Date, val level: Int)

    companion object {
        /**
         * EMPTY has no entries, and both of its dates are the epoch, so its range has zero length.
         */
        @JvmField
        val EMPTY = ComplaintLevelData(emptyList(), Date(0), Date(0))
    }
}
