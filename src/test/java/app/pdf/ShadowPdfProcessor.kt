/*
 * Backs PdfRenderer's native processor under Robolectric. create reads the page sizes from the
 * file and the size getters index into them. Page handling and rendering do nothing, leaving the
 * bitmap untouched.
 */
package app.pdf

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfProcessor
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileInputStream

/**
 * Test stand-in for the native side of android.graphics.pdf.PdfRenderer (pdfium, which Robolectric lacks):
 * reads the page sizes from the file's /MediaBox entries and renders nothing.
 */
@Implements(PdfProcessor::class, isInAndroidSdk = false)
class ShadowPdfProcessor {
    private var pages = listOf<Pair<Int, Int>>()

    @Implementation
    protected fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        // ISO-8859-1 maps every byte to one character, so binary content decodes without error.
        val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        // Matches only boxes that start at 0 0 and have whole-number sizes, as ShadowPdfDocument
        // writes them. A page index beyond the matches throws from the list.
        pages = Regex("/MediaBox \\[0 0 (\\d+) (\\d+)]").findAll(text).map { it.groupValues[1].toInt() to it.groupValues[2].toInt() }.toList()
    }

    @Implementation protected fun getNumPages() = pages.size
    @Implementation protected fun getPageWidth(page: Int) = pages[page].first
    @Implementation protected fun getPageHeight(page: Int) = pages[page].second
    @Implementation protected fun retainPage(page: Int) {}
    @Implementation protected fun releasePage(page: Int) {}
    @Implementation protected fun ensurePdfDestroyed() {}
    @Implementation
    protected fun renderPage(page: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, renderForm: Boolean) {}
}
