/*
 * Unpacks a zip file into a target directory on the IO dispatcher. The extractor sends progress
 * while it runs, and Completed is sent and the channel closed after it finishes. Any exception
 * goes to ErrorHandler, which turns it into an error state.
 */
package download

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.util.Collections
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

class UnpackLambda(private val zipFile: File,
                   private val extractor: ZipExtractor,
                   private val targetDir: File) {
    suspend operator fun invoke(scope: ProducerScope<DownloadState>) {
        try {
            withContext(Dispatchers.IO) {
                // The uncompressed sizes of file entries are summed first so the extractor can
                // compute fractions; for example, entries of 300 and 700 bytes give 1000.
                val totalSize = ZipFile(zipFile).use { zf -> Collections.list(zf.entries())
                    .sumOf { if (it.isDirectory) 0 else it.size.toInt() } }

                FileInputStream(zipFile).use { fis ->
                    BufferedInputStream(fis).use { bis ->
                        ZipInputStream(bis).use { zis ->
                            extractor.extract(scope, zis, totalSize, targetDir)
                        }
                    }
                }
                scope.send(DownloadState.Completed)
                scope.close()
            }
        } catch (e: Exception) {
            // handleError sends nothing if the success path has already closed the channel.
            ErrorHandler.handleError(scope, e)
        }

    }
}
