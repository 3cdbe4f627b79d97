/*
 * Draws a week or month grid of exercise results. Each day is a column, and the top three quarters
 * hold one row per shown time slot. The bottom quarter holds the day labels. refreshGraphViewPort
 * computes the graph rectangle, then precomputes label and marker positions, and onDraw only
 * paints those lists plus the optional highlighted day. Markers show an icon per recorded result
 * and a fallback icon for each slot still open between now (or the start date) and the end date.
 * Assigning exerciseResultHistoryData alone recomputes nothing; positions refresh on size changes,
 * on setting dateToHighlight, or on an explicit refreshGraphViewPort call.
 */
package de.ji.schwabe.tebonin.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import app.ui2.getInnerHeight
import app.ui2.getInnerWidth
import app.ui2.toCalendar
import de.ji.schwabe.tebonin.R
import exercise.ResultState
import exercise.TimeSlot
import history.ExerciseHistoryItem
import report.TimePeriod
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.min

class ExerciseResultHistoryView : View {
    /**
     * Icons are loaded once per view; a result state without an icon here gets no marker.
     */
    private val statusIcons = mapOf(
        ResultState.SKIPPED to R.drawable.status_skipped_exercise,
        ResultState.ABORTED to R.drawable.status_aborted_exercise,
        ResultState.COMPLETED to R.drawable.status_completed_exercise
    ).mapValues { context.getDrawable(it.value) }
    /**
     * Drawn for every shown time slot that is still open on a scheduled day.
     */
    private val fallbackIcon = context.getDrawable(R.drawable.status_default)
    /**
     * Together with minMarkerDim this bounds entryWidth.
     */
    var maxMarkerDim = context.resources.getDimensionPixelSize(R.dimen.SmallIconSize)
    var minMarkerDim = context.resources.getDimensionPixelSize(R.dimen.TinyIconSize)
    var textSize = context.resources.getDimensionPixelSize(R.dimen.TextSizeTiny)
    private val highlightMargin = context.resources.getDimensionPixelSize(R.dimen.MarginSmallest)
    /**
     * The setter keeps textPaint's color in sync but does not request a redraw.
     */
    var textColor: Int = ContextCompat.getColor(context, R.color.textColor)
        set(value) {
            field = value
            textPaint.color = value
        }
    /**
     * Rows drawn; entries and open slots whose ordinal is at least this are skipped at the next
     * refresh.
     */
    var numTimeSlots = 3

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textAlign = Paint.Align.LEFT
    }

    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.FILL_AND_STROKE
        setShadowLayer(6f, 0f, 0f, Color.GRAY)
        strokeWidth = 20f
    }

    private val markerShadowPaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        setShadowLayer(16f, 0f, 0f, Color.LTGRAY)
    }

    /**
     * Reused to measure each label in onDraw.
     */
    private val textBounds = Rect()

    var exerciseResultHistoryData = ExerciseHistoryItem.EMPTY

    /**
     * Setting it recomputes the viewport, because a non-null date reserves room for the caption at
     * the bottom.
     */
    var dateToHighlight: Date? = null
        set(value) {
            field = value
            refreshGraphViewPort()
        }

    /**
     * Assigned in the two-argument constructor, which the other constructor delegates to.
     */
    private var graphViewPort: RectF

    private var textEntries: List<TextEntry> = emptyList()

    private var markerEntries: List<MarkerEntry> = emptyList()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Before layout the view has no size; this viewport is replaced once onSizeChanged runs.
        graphViewPort = computeViewPort()
    }

    /**
     * "E" yields a weekday name and "d" a day number; both are later cut to 2 or 3 characters.
     */
    private val dateFormatPattern: String
        get() = when (exerciseResultHistoryData.timePeriod) {
            TimePeriod.WEEK -> "E"
            TimePeriod.MONTH -> "d"
        }

    private val dateHighlightText: String
        get() = context.getString(R.string.todays_training)

    /**
     * Depends on textPaint's current text size, which onDraw sets from textSize.
     */
    private val dateHighlightTextBounds: Rect
        get() {
            val text = dateHighlightText
            val bounds = Rect()
            textPaint.getTextBounds(text, 0, text.length, bounds)
            return bounds
        }

    /**
     * Column count; months always get 31 columns, whatever their real length.
     */
    private val numEntries: Int
        get() = when (exerciseResultHistoryData.timePeriod) {
            TimePeriod.WEEK -> 7
            TimePeriod.MONTH -> 31
        }

    /**
     * Labels sit at 7/8 of the height, the middle of the bottom quarter; for a height of 200 that
     * is y = 175.
     */
    private fun RectF.computeTextEntries(): List<TextEntry> {
        val y = (height() / 4) * 3 + (height() / 4) / 2
        // Column x is index * (width - entryWidth) / (columns - 1) + entryWidth / 2 + left. For
        // width 620, entryWidth 20 and a week, the cells are 100 wide and index 3 lands at left +
        // 310.
        val availableWidth = width() - entryWidth
        val highlightDays = defaultHighlightDays[exerciseResultHistoryData.timePeriod] ?: emptyList()
        val maxDays = numEntries
        // Each label's date is built by moving this calendar from the start date.
        val cal = Calendar.getInstance().apply {
            time = exerciseResultHistoryData.startDate
        }
        val dateFormat = SimpleDateFormat(dateFormatPattern, exerciseResultHistoryData.locale ?: Locale.getDefault())
        val letterFormatLength = if (exerciseResultHistoryData.timePeriod == TimePeriod.MONTH) 3 else 2
        return highlightDays.mapNotNull { selectedDay ->
            val dayOfDataset = min(maxDays, selectedDay)
            val cellWidth = availableWidth / (maxDays - 1)
            val x = dayOfDataset * cellWidth + (entryWidth / 2 + left)
            val dateTextValue = when (exerciseResultHistoryData.timePeriod) {
                TimePeriod.WEEK -> {
                    // Monday is the first day of the week
                    cal.set(Calendar.DAY_OF_WEEK, dayOfDataset + 2)
                    dateFormat.format(cal.time)
                }
                TimePeriod.MONTH -> {
                    val maximumNumDaysOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                    // Skips a label past the month's real length, for example index 29 (day 30) in
                    // February.
                    if (maximumNumDaysOfMonth < (dayOfDataset + 1)) {
                        return@mapNotNull null
                    }
                    cal.set(Calendar.DAY_OF_MONTH, dayOfDataset + 1)
                    dateFormat.format(cal.time)
                }
            }.take(letterFormatLength).capitalize(exerciseResultHistoryData.locale ?: Locale.getDefault())
            TextEntry(x, y.toFloat(), dateTextValue)
        }
    }

    private fun RectF.getMarkerEntries(): List<MarkerEntry> {
        val availableWidth = width() - entryWidth
        val cal = Calendar.getInstance()
        // Results are grouped by day of month, keeping only rows that are shown, and sorted by
        // day.
        val entriesByDay = exerciseResultHistoryData.entries
            .filter { it.timeSlot.ordinal < numTimeSlots }
            .groupBy {
                cal.time = it.date
                cal[Calendar.DAY_OF_MONTH]
            }
            .toSortedMap()
        val maxEntries = numEntries

        // Open time slots per day of month, from now (or the start date, if later) until the end date
        var scheduleCal = Calendar.getInstance()
        val startCal = exerciseResultHistoryData.startDate.toCalendar()
        if (scheduleCal <= startCal) {
            scheduleCal = startCal
        }
        // Day of month maps to that day's date and its still-open slots, which initially are all
        // slots.
        val scheduledEntries = linkedMapOf<Int, Pair<Date, MutableList<TimeSlot>>>()
        // Steps one day at a time, keeping the time of day, so the last day counts only if that
        // time is not after endDate.
        while (scheduleCal.time <= exerciseResultHistoryData.endDate) {
            scheduledEntries[scheduleCal[Calendar.DAY_OF_MONTH]] = scheduleCal.time to TimeSlot.values().toMutableList()
            scheduleCal.add(Calendar.DAY_OF_MONTH, 1)
        }

        val resultMarkerEntries = entriesByDay
            .map { (day, dayEntries) ->
                cal.time = dayEntries.first().date
                dayEntries
                    .mapNotNull { entry ->
                        val timeSlot = entry.timeSlot
                        // A result closes its own time slot and all earlier ones of that day
                        scheduledEntries[day]?.second?.removeAll(TimeSlot.values().take(timeSlot.ordinal + 1).toSet())
                        val entryState = entry.resultState
                        val drawable = statusIcons[entryState] ?: return@mapNotNull null // no icon -> marker not shown
                        // Each row is a quarter of the height, and a marker sits at the row's
                        // middle: ordinal 2 with height 200 gives y = 125.
                        val cellHeight = (height() / 4)
                        MarkerEntry(
                            x = getMarkerX(cal, maxEntries, availableWidth),
                            y = (cellHeight * timeSlot.ordinal + cellHeight / 2).toFloat(),
                            drawable = drawable
                        )
                    }
            }
            .flatten()
        val scheduledMarkerEntries = getScheduledMarkerEntries(scheduledEntries.values.sortedBy { it.first })
        // Open-slot markers come last, so onDraw paints them over result markers at the same spot.
        return listOf(resultMarkerEntries, scheduledMarkerEntries).flatten()
    }

    /**
     * Reads graphViewPort rather than a receiver, so setGraphViewPort must assign it first.
     */
    private fun getScheduledMarkerEntries(chronologicallySortedScheduledEntries: List<Pair<Date, List<TimeSlot>>>): List<MarkerEntry> {
        val cal = Calendar.getInstance()
        val availableWidth = graphViewPort.width() - entryWidth
        val maxEntries = numEntries
        return chronologicallySortedScheduledEntries
            .map { (date, openTimeSlots) ->
                cal.time = date

                openTimeSlots
                    .mapNotNull { timeSlot ->
                        // Only time slots that are shown get a marker
                        if (timeSlot.ordinal >= numTimeSlots)
                            return@mapNotNull null

                        MarkerEntry(
                            x = getMarkerX(cal, maxEntries, availableWidth),
                            y = ((graphViewPort.height() / 4) * timeSlot.ordinal + (graphViewPort.height() / 4) / 2).toFloat(),
                            drawable = fallbackIcon ?: return@mapNotNull null // no icon -> marker not shown
                        )
                    }
            }
            .flatten()
    }

    private fun getMarkerX(calendar: Calendar, maxEntries: Int, availableWidth: Float): Float {
        val entryIndex: Int = when (exerciseResultHistoryData.timePeriod) {
            TimePeriod.WEEK -> {
                // Monday == 0; Sunday == 6
                (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
            }
            // Day 1 is column 0.
            TimePeriod.MONTH -> calendar.get(Calendar.DAY_OF_MONTH) - 1
        }
        // Same spacing as the labels, so markers line up with their day labels.
        val cellWidth = availableWidth / (maxEntries - 1)
        return entryIndex * cellWidth + (entryWidth / 2 + graphViewPort.left)
    }

    private fun computeViewPort(): RectF {
        val paddingSide = 50f
        val yMargin = 20f
        // Insets 50 px on each side and 20 px top and bottom inside the padding. When a date is
        // highlighted, the bottom is raised further by the caption height plus highlightMargin.
        val viewPort = RectF(paddingStart + paddingSide, paddingTop + yMargin, paddingStart + getInnerWidth(this) - paddingSide, paddingTop + getInnerHeight(this) - ((dateToHighlight?.let { dateHighlightTextBounds.height() + highlightMargin } ?: 0) + yMargin))
        return viewPort
    }

    private fun setGraphViewPort(value: RectF) {
        // Assigned before the entries are computed, because entryWidth, getMarkerX and
        // getScheduledMarkerEntries read graphViewPort.
        graphViewPort = value
        textEntries = value.computeTextEntries()
        markerEntries = value.getMarkerEntries()
    }

    fun refreshGraphViewPort() {
        setGraphViewPort(computeViewPort())
    }

    @get:Px
    val entryWidth: Float
        get() = (graphViewPort.height() / 12).coerceIn(minMarkerDim.toFloat()..maxMarkerDim.toFloat())

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Paints a rounded column behind the highlighted day's markers. The caption goes at the
        // bottom of the inner area, centered on the column and clamped to 0..innerWidth -
        // textWidth.
        dateToHighlight?.let {
            val markerWidth = entryWidth
            val availableWidth = graphViewPort.width() - markerWidth
            val cal = Calendar.getInstance()
            cal.time = it
            val x = getMarkerX(cal, numEntries, availableWidth)
            // Column width is 90% of a day's share; width 700 over 7 days gives half = 45, a 90 px
            // column.
            val half = (graphViewPort.width() / numEntries) * 0.9f / 2
            canvas.drawRoundRect(RectF(x - half, graphViewPort.top, x + half, graphViewPort.bottom), 4f, 4f, highlightPaint)

            val drawText = dateHighlightText
            val textWidth = dateHighlightTextBounds.width().toFloat()

            var highlightTextX = x - (textWidth / 2f)
            val maxX = getInnerWidth(this) - textWidth
            highlightTextX = highlightTextX.coerceIn(0f..maxX)
            val highlightTextY = getInnerHeight(this).toFloat()

            canvas.drawText(
                /* text = */ drawText,
                /* x = */ highlightTextX,
                /* y = */ highlightTextY,
                /* paint = */ textPaint
            )
        }

        canvas.save()
        // Marker y values are relative to the viewport top.
        canvas.translate(0f, graphViewPort.top)

        markerEntries.forEach { (x, y, drawable) ->
            val markerWidth = entryWidth
            // The shadow circle is drawn before the icon so it sits behind it.
            val shadowRadius = (markerWidth - 1)
            canvas.drawCircle(
                /* circleCenterX = */ x,
                /* circleCenterY = */ y,
                /* radius = */ shadowRadius,
                /* paint = */ markerShadowPaint
            )

            if (drawable == null)
                return@forEach

            // Icon fills a square of side 2 * entryWidth centered on the marker.
            drawable.setBounds(
                /* left = */ (x - markerWidth).toInt(),
                /* top = */ (y - markerWidth).toInt(),
                /* right = */ (x + markerWidth).toInt(),
                /* bottom = */ (y + markerWidth).toInt()
            )
            drawable.draw(canvas)
        }
        canvas.restore()

        canvas.save()
        canvas.translate(0f, graphViewPort.top)
        textEntries.forEach { (x, y, text) ->
            textPaint.textSize = textSize.toFloat()
            textPaint.getTextBounds(
                /* text = */ text,
                /* start = */ 0,
                /* end = */ text.length,
                /* bounds = */ textBounds
            )
            val textWidth = textBounds.width()
            canvas.drawText(
                /* text = */ text,
                /* x = */ x - (textWidth / 2),
                /* y = */ y,
                /* paint = */ textPaint
            )
        }
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Recomputes all positions for the new size before the scheduled redraw.
        refreshGraphViewPort()
        postInvalidate()
    }

    private data class MarkerEntry(@Px val x: Float, @Px val y: Float, val drawable: Drawable?)

    private data class TextEntry(@Px val x: Float, @Px val y: Float, val text: String)

    companion object {
        /**
         * Designed to support months of 31 days and weeks
         */
        private val defaultHighlightDays = mapOf(
            TimePeriod.WEEK to (0..6 step 1).toList(),
            TimePeriod.MONTH to listOf(0, 4, 9, 14, 19, 24, 29)
        )
    }
}
