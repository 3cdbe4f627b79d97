/*
 * Plots complaint levels over time as a smooth curve on a five-line grid, with a mood icon beside
 * the top and bottom lines and a dot on the newest point. Setting complaintLevelGraphData turns
 * the entries into screen points inside plotBounds, builds a cubic path and schedules a redraw.
 * onSizeChanged recomputes plotBounds, the vertical gradient and the path. buildCurvePath fills
 * dataPoints and draw reads it to place the dot.
 */
package de.ji.schwabe.tebonin.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import app.ui2.getInnerHeight
import app.ui2.getInnerWidth

import complaint.ComplaintLevelData

import de.ji.schwabe.tebonin.R

class VertigoSeverityRatingGraph @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var pathToDraw: Path = Path()
        set(value) {
            field = value
            // postInvalidate also works off the UI thread, so every new path schedules a redraw
            // whichever thread sets the data.
            postInvalidate()
        }

    /**
     * The two control lists hold one point per segment, so each has one fewer entry than
     * dataPoints.
     */
    private val dataPoints = mutableListOf<PointF>()
    private val controlPointsStart = mutableListOf<PointF>()
    private val controlPointsEnd = mutableListOf<PointF>()

    var lastPointRadius = resources.getDimensionPixelSize(R.dimen.vertigo_last_point_indicator_size).toFloat()
    private val strokeWidth: Float = resources.getDimensionPixelSize(R.dimen.line_stroke_width).toFloat()
    private val lowIcon =
        context.getDrawable(R.drawable.ic_mood_bad)!!.apply {
            setTint(ContextCompat.getColor(context, R.color.elf_vertigo_graph_smiley_bad_tint))
        }
    private val highIcon = context.getDrawable(R.drawable.ic_mood)!!

    /**
     * The plot area, shared by the path building and the drawing methods.
     */
    private var plotBounds: RectF = computePlotBounds()

    private val gridPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = resources.getDimensionPixelSize(R.dimen.line_grid_stroke_width).toFloat()
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
        color = Color.GRAY
    }

    /**
     * The colors must be initialised before linePaint and pointPaint, because their createGradient
     * calls read this array and plotBounds while the view is being constructed.
     */
    private val gradientColors = listOf(
        R.color.vertigo_graph_gradient_color_1,
        R.color.vertigo_graph_gradient_color_2,
        R.color.vertigo_graph_gradient_color_3,
        R.color.vertigo_graph_gradient_color_4,
        R.color.vertigo_graph_gradient_color_5,
        R.color.vertigo_graph_gradient_color_6,
        R.color.vertigo_graph_gradient_color_7,
        R.color.vertigo_graph_gradient_color_8,
        R.color.vertigo_graph_gradient_color_9,
        R.color.vertigo_graph_gradient_color_10
    )
        .map { ContextCompat.getColor(context, it) }
        .toIntArray()

    private val linePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = this@VertigoSeverityRatingGraph.strokeWidth
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
        // While the view is being constructed its width is still zero, so onSizeChanged replaces
        // this shader with one sized to the laid-out plot.
        shader = createGradient()
    }

    private val pointPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        shader = createGradient()
    }

    var complaintLevelGraphData = ComplaintLevelData.EMPTY
        set(value) {
            field = value
            pathToDraw = buildCurvePath(value)
        }

    private fun computePlotBounds(): RectF {
        val bottom = getInnerHeight(this) - 60f

        val top = 30f

        // the horizontal padding leaves room for the axis icons beside the plot
        val horizontalPadding = ((bottom - top) / 5 * 0.75).toInt() + 20f

        // For an inner height of 390, bottom is 330 and top is 30. The padding is (300 / 5 * 0.75)
        // + 20 = 65 on each side.
        return RectF(paddingStart.toFloat() + horizontalPadding, top, width.toFloat() - (paddingEnd + horizontalPadding), bottom)
    }

    private fun buildCurvePath(data: ComplaintLevelData): Path {
        // build path
        val p = Path()

        // Clearing first means empty data leaves no stale points, so draw shows no dot.
        dataPoints.clear()
        controlPointsStart.clear()
        controlPointsEnd.clear()

        if (data.entries.isNotEmpty()) {

            // transform data entries into screen points
            data.entries.forEach { de ->
                val fraction = (de.date.time - data.startDate.time).toFloat() / (data.endDate.time - data.startDate.time).toFloat()
                // An entry halfway between startDate and endDate lands at the plot's horizontal
                // centre.
                val eX = fraction * plotBounds.width() + plotBounds.left
                // Levels 1 to 10 map linearly from plotBounds.top down to plotBounds.bottom, one
                // ninth of the height per step.
                val eY = plotBounds.top + (de.level - 1) * plotBounds.height() / 9.0f
                dataPoints.add(PointF(eX, eY))
            }

            // p1 -- c1 -- c2 --
            for (i in 1 until dataPoints.size) {
                // Both control points share the segment's mid x, so the curve leaves and enters
                // each point horizontally. For example, from (0, 100) to (200, 50) the control
                // points are (100, 100) and (100, 50).
                controlPointsStart.add(PointF((dataPoints[i].x + dataPoints[i - 1].x) / 2, dataPoints[i - 1].y))
                controlPointsEnd.add(PointF((dataPoints[i].x + dataPoints[i - 1].x) / 2, dataPoints[i].y))
            }

            if (dataPoints.isNotEmpty() || controlPointsStart.isNotEmpty() || controlPointsEnd.isNotEmpty()) {
                p.moveTo(dataPoints.first().x, dataPoints.first().y)
                for (i in 1 until dataPoints.size)
                    p.cubicTo(controlPointsStart[i - 1].x, controlPointsStart[i - 1].y,
                        controlPointsEnd[i - 1].x, controlPointsEnd[i - 1].y,
                        dataPoints[i].x, dataPoints[i].y
                    )
            }
        }

        return p
    }

    private fun createGradient(): LinearGradient {
        // With x fixed the gradient runs vertically. The ten colors are spaced evenly from top to
        // bottom, and CLAMP extends the end colors beyond that range.
        return LinearGradient(
            0f, plotBounds.top, 0f, plotBounds.bottom,
            gradientColors, null, Shader.TileMode.CLAMP
        )
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // Four gaps give five lines, and the last line falls exactly on plotBounds.bottom.
        val gridSpacing = plotBounds.height() / 4

        /*
         * Grid and axis icons
         */
        var y = 0f
        repeat(5) {
            y = plotBounds.top + gridSpacing * it

            canvas.drawLine(plotBounds.left, y, plotBounds.right, y, gridPaint)

            val high = it == 0
            val low = it == 4

            if (high || low) {
                // The icon uses the padding formula without its extra 20, so its size tracks the
                // plot height.
                val size = (plotBounds.height() / 5 * 0.75).toInt()

                // The top icon hangs from the first line and the bottom icon rests on
                // plotBounds.bottom. Both are right-aligned at paddingStart plus getInnerWidth.
                val bounds = Rect(
                    getInnerWidth(this) + paddingStart - size,
                    if (high) y.toInt() else plotBounds.bottom.toInt() - size,
                    paddingStart + getInnerWidth(this),
                    if (high) y.toInt() + size else plotBounds.bottom.toInt()
                )

                (if (high) highIcon else lowIcon).run {
                    this.bounds = bounds
                    draw(canvas)
                }
            }
        }

        /*
        * Actual "graph"
        */
        canvas.drawPath(pathToDraw, linePaint)

        // draw the last value point. this one is the point with the "largest" x value
        (dataPoints.maxByOrNull { it.x })?.let {
            // x grows with date, so the largest x belongs to the latest entry.
            canvas.drawCircle(it.x, it.y, lastPointRadius, pointPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient and the path both derive from plotBounds, so they are rebuilt after it.
        plotBounds = computePlotBounds()

        val gradient = createGradient()
        linePaint.shader = gradient
        pointPaint.shader = gradient

        pathToDraw = buildCurvePath(complaintLevelGraphData)
    }
}
