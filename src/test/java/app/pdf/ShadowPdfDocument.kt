/*
 * Backs PdfDocument's native calls under Robolectric. nativeStartPage stores the page size in
 * companion state, since the native method is static, and returns the handle of a bitmap canvas to
 * draw on. nativeFinishPage then appends that size to this instance's list, so each page must be
 * started before it is finished. nativeWriteTo writes the collected sizes out as a minimal PDF of
 * empty pages.
 */
package app.pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import java.io.OutputStream

/**
 * Test stand-in for the native side of android.graphics.pdf.PdfDocument, which Robolectric lacks:
 * it keeps the size of each finished page and writes the pages (without their drawing) as a PDF file.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * Width and height of each finished page, in finishing order.
     */
    private val pages = mutableListOf<Pair<Int, Int>>()

    /**
     * Any handle works, because the other methods never read the document argument.
     */
    @Implementation
    protected fun nativeCreateDocument(): Long = 1

    @Implementation
    protected fun nativeFinishPage(document: Long) {
        pages += startedPage
    }

    @Implementation
    protected fun nativeClose(document: Long) {}

    @Implementation
    protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) {
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${it + 3} 0 R" }}] /Count ${pages.size} >>") +
            pages.map { (width, height) -> "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $width $height] >>" }
        val pdf = StringBuilder("%PDF-1.4\n")
        // Records each object's start offset before appending it. The text is ASCII, so character
        // counts equal byte offsets: the first object starts at 9, the length of the header line.
        val offsets = objects.mapIndexed { i, body -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append(String.format("%010d 00000 n \n", it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        out.write(pdf.toString().toByteArray(Charsets.US_ASCII))
    }

    companion object {
        private var startedPage = 0 to 0
        private var pageCanvas: Canvas? = null

        @JvmStatic
        @Implementation
        protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long {
            startedPage = width to height
            // the page draws on a bitmap canvas of the page's size; its native handle serves the page
            pageCanvas = Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))
            return ReflectionHelpers.callInstanceMethod(pageCanvas, "getNativeCanvasWrapper")
        }
    }
}
