/*
 * Draws a one-page health report into the given PdfDocument and saves it under the app's files
 * directory. The banner, history view, severity graph, date line, week or month line and icon
 * legend are painted at fixed coordinates, and each shifted block sits inside save and restore so
 * the next one starts again from the page origin. The page is then finished and written, and the
 * document is closed.
 */
package app.pdf

import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfDocument
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.view.ExerciseResultHistoryView
import de.ji.schwabe.tebonin.view.VertigoSeverityRatingGraph
import history.ExerciseHistoryItem
import logging.AppLog
import report.TimePeriod
import report.TimeSelection
import app.ui2.cachedFormatter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun PdfReportCoroutine(
    exporter: PdfExporterHelper,
    document: PdfDocument,
    view: ExerciseResultHistoryView,
    vetgitchesGraphView: VertigoSeverityRatingGraph,
    exerciseHistoryItem: ExerciseHistoryItem,
    selectedDate: TimeSelection
) {

    val context = exporter.context
    val page1: PdfDocument.PageInfo = exporter.pageInfo
    val page: PdfDocument.Page = document.startPage(page1)

    val externalCanvas = page.canvas
    val p: Paint = exporter.accentPaint

    externalCanvas.drawRect(0F, 25F, 330F, 110F, p)
    // The oval spans x 265 to 390. The -180 degree sweep from 90 runs from its bottom through its
    // right side to its top, so it rounds the banner's right end.
    val oval = RectF(330F - 65F, 25F, 330F + 60F, 110F)
    externalCanvas.drawArc(oval, 90f, -180f, true, p)

    val canvas = page.canvas
    // Baselines at y 55 and 90 keep both lines inside the banner's band from 25 to 110.
    canvas.drawText(context.getString(R.string.health_report_title), 20F, 40F + 15F, exporter.titlePaint)
    canvas.drawText(context.getString(R.string.health_report_subtitle), 20F, 40F + 50F, exporter.subtitlePaint)

    val c = page.canvas
    c.save()
    val i: ExerciseResultHistoryView = view
    // The history view starts 115 points down, just below the banner. The restore undoes this
    // shift before the graph gets its own.
    c.translate(0F, 25F + 90F)
    i.textSize = 18
    i.draw(page.canvas)
    c.restore()
    c.save()
    // Both cases put the graph at y 315, and a weekly period shifts it 10 points right as well.
    if (i.exerciseResultHistoryData.timePeriod === TimePeriod.WEEK) {
        c.translate(10F, 25F + 90F + 200)
    } else {
        c.translate(0F, 25F + 90F + 200)
    }

    val externalCanvas1 = page.canvas
    vetgitchesGraphView.draw(externalCanvas1)
    c.restore()

    val mCurrentDate: Date = Calendar.getInstance().time

    val df = cachedFormatter
    val formattedDate: String = SimpleDateFormat(
        "dd, MMM yyyy",
        Locale.getDefault()
    ).format(mCurrentDate)

    val p1dataKey = Paint()
    p1dataKey.color = Color.BLACK
    p1dataKey.textSize = 14F

    val p2dataKey = Paint()
    p2dataKey.color = Color.BLACK
    p2dataKey.textSize = 14F
    p2dataKey.typeface = Typeface.DEFAULT_BOLD


    canvas.drawText(
        "${context.getString(R.string.pdf_report_date)}: $formattedDate",
        36F,
        25F + 90F + 200F * 2,
        p2dataKey
    )

    if (exporter.diagnosisRepository.getDiagnosis() is Diagnosis.Chronic) {
        val month = Calendar.getInstance()
        month.time = exerciseHistoryItem.entries.firstOrNull()?.date ?: selectedDate.date
        // Calendar.MONTH is zero-based, so one is added to print the one-based number of the
        // month, e.g. a March date prints 3 and a December date 12.
        canvas.drawText(
            "${context.getString(R.string.pdf_report_month)}: ${month.get(Calendar.MONTH) + 1}",
            36F,
            25F + 90F + 200F * 2 + 18F,
            p2dataKey
        )
    } else {
        canvas.drawText(
            "${context.getString(R.string.pdf_report_calendar_week)}: ${
                exporter.weekOfSelectedDate(
                    exerciseHistoryItem,
                    selectedDate
                )
            }",
            36F,
            25F + 90F + 200F * 2 + 18F,
            p2dataKey
        )
    }

    val iconWidth = 17
    val iconHeight = 17

    // getDrawable may return null, so each icon is drawn only if it is found, fixed at 17 by 17 at
    // the shifted origin.
    val icon1: Drawable? = context.getDrawable(R.drawable.icon_home)
    icon1?.setBounds(0, 0, iconWidth, iconHeight)

    val icon2: Drawable? = context.getDrawable(R.drawable.icon_reservation)
    icon2?.setBounds(0, 0, iconWidth, iconHeight)

    val icon3: Drawable? = context.getDrawable(R.drawable.icon_health_report)
    icon3?.setBounds(0, 0, iconWidth, iconHeight)

    val iconx = 402F
    val yy = 25F + 90F + 200F * 2

    c.save() // icon home
    // The icons sit 11 points above the date baseline, at x 442, 572 and 702.
    c.translate(iconx + 40, yy - 11)
    icon1?.draw(page.canvas)
    c.restore()

    c.save() // icon 2 reservation
    c.translate(iconx + 170, yy - 11)
    icon2?.draw(page.canvas)
    c.restore()

    c.save() //icon 3 health report
    c.translate(iconx + 300, yy - 11)
    icon3?.draw(page.canvas)
    c.restore()

    c.save()
    // Each legend label has its baseline at y 535 with the symbol string 15 points lower, from x
    // origins 402, 542 and 662.
    c.translate(iconx, yy)
    c.drawText(context.getString(R.string.generic_highlight_home), 0F, 20F, p1dataKey)
    c.drawText(context.getString(R.string.pdf_report_symbol), 10F, 35F, p1dataKey)
    c.restore()

    c.save()
    c.translate(iconx + 140, yy)
    c.drawText(
        context.getString(R.string.exercise1_schedule_trainingsplan_title),
        4F,
        20F,
        p1dataKey
    )
    c.drawText(context.getString(R.string.pdf_report_symbol), 0F, 15F + 20F, p1dataKey)
    c.restore()

    c.save()
    c.translate(iconx + 260, yy)
    c.drawText(context.getString(R.string.generic_vertigo), 2F, 20F, p1dataKey)
    c.drawText(context.getString(R.string.pdf_report_symbol), 10F, 35F, p1dataKey)
    c.restore()

    // The page has to be finished before writeTo, which fails while a page is still open.
    document.finishPage(page)

    // The week number goes into the name even for chronic diagnoses. Two exports for the same week
    // from one helper get the same name, and the later file replaces the earlier one.
    val file = "health_report_calendar_week_${exporter.weekOfSelectedDate(exerciseHistoryItem, selectedDate)}_state_${exporter.fileNameDate}.pdf"
    val directoryPath = context.filesDir
    val directory = File(directoryPath, "Reports")
    // mkdir's result is ignored, so an existing Reports directory is simply reused.
    directory.mkdir()
    val myFile = File(directory, file)

    val os = FileOutputStream(myFile)

    try {
        document.writeTo(os)
    } catch (e: IOException) {
    // A failed write is only logged, and the stream and the document are still closed below.
    AppLog.debug("XXL $e")
    }

    os.close()
    document.close()
}
