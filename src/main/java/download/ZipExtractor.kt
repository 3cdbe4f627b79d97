/*
 * Exposes unpacking as a cold flow of states, and performs the streaming extraction that writes
 * every file entry into one flat target directory. The flow builder passes its producer scope to
 * UnpackLambda, which sizes the archive, opens the streams and calls back into the second extract.
 * That method reads entries in order and sends Running states as the percentage changes.
 */
package download

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class ZipExtractor {
    fun extract(zipFile: File, targetDir: File): Flow<DownloadState> =
        channelFlow { UnpackLambda(zipFile, this@ZipExtractor, targetDir)(this) }

    @Throws(IOException::class)
    suspend fun extract(
        scope: ProducerScope<DownloadState>,
        zis: ZipInputStream,
        totalSize: Int,
        targetDir: File
    ) {
        val buffer = ByteArray(8192)
        var totalBytesRead = 0
        // Running is sent only when the whole percent differs from the last one sent; starting at
        // 1 means a first reading of 0% is still sent.
        var progress = 1

        var entry = zis.nextEntry
        while (entry != null) {
            if (!entry.isDirectory) {
                // Only the entry's file name is kept, so all files land directly in targetDir
                val file = File(targetDir.parent, entry.name)
                val outputFile = File(targetDir, file.name)
                FileOutputStream(outputFile).use { fos ->
                    var bytesRead: Int
                    while (zis.read(buffer).also { bytesRead = it } != -1) {
                        fos.write(buffer, 0, bytesRead)
                        totalBytesRead += bytesRead
                        // For example, 250 of 1000 bytes gives a fraction of 0.25 and a percent of
                        // 25; the fraction, not the percent, is what gets sent.
                        val fraction = totalBytesRead.toFloat() / totalSize
                        val currentProgress = (100 * fraction).toInt()
                        if (currentProgress != progress) {
                            progress = currentProgress
                            scope.send(DownloadState.Running(fraction))
                        }
                    }
                }
            }
            entry = zis.nextEntry
        }
    }
}
