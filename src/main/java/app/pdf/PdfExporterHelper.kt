/*
 * Holds shared setup for PDF report pages: the page size, the paints for the header banner and a
 * timestamp for file names, all built once in init. It also works out the calendar week that a
 * report shows and uses in its file name.
 */
package app.pdf

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import de.ji.schwabe.tebonin.R
import history.ExerciseHistoryItem
import report.TimeSelection
import app.repository.DiagnosisRepository
import util.getColorCompat
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PdfExporterHelper(@JvmField val context: Context, val diagnosisRepository: DiagnosisRepository) {

    val pageInfo: PdfDocument.PageInfo
    @JvmField val graphWidth = 770

    val titlePaint: Paint
    val subtitlePaint: Paint
    val accentPaint: Paint

    val fileNameDate: String

    init {
        // Width 842 and height 595 give a landscape page, numbered 1.
        pageInfo = PdfDocument.PageInfo.Builder(842, 595, 1).create()

        val p = Paint()
        p.color = Color.WHITE
        p.style = Paint.Style.FILL
        p.textSize = 14F
        titlePaint = p

        val pt = Paint()
        pt.color = Color.WHITE
        pt.style = Paint.Style.FILL
        pt.textSize = 21F
        subtitlePaint = pt

        val pa = Paint()
        pa.color = context.getColorCompat(R.color.colorAccent)
        pa.strokeWidth = 12F
        accentPaint = pa

        val dateFormat: DateFormat = SimpleDateFormat(
            "yyyy_MM_dd_HH_mm", Locale.getDefault()
        )
        // This is formatted only once, so every report made through one helper shares the same
        // timestamp, precise to the minute.
        fileNameDate = dateFormat.format(Date())
    }

    fun weekOfSelectedDate(
        item: ExerciseHistoryItem,
        exerciseResultHistoryData: TimeSelection
    ): String {
        val cl = Calendar.getInstance()
        // The date of the first history entry wins, and the selection's date is used only when the
        // item has no entries.
        val date = item.entries.firstOrNull()?.date ?: exerciseResultHistoryData.date
        cl.time = date
        // The week number follows the default locale's rules for the first day of the week and the
        // minimal days of the first week.
        val weekOfYear = cl.get(Calendar.WEEK_OF_YEAR)
        return weekOfYear.toString()
    }

}
