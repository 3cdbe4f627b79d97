/*
 * An immutable anchor date and period; moveSelection derives shifted ones through copy.
 */
package report

import java.util.Date

data class TimeSelection(val date: Date, val timeRange: TimePeriod)
