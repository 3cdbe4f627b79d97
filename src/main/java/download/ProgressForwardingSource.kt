/*
 * Wraps a source so that each read reports the cumulative bytes, the body's total length and
 * end-of-stream to the body's listener.
 */
package download

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource

class ProgressForwardingSource(
    delegate: BufferedSource,
    private val responseBody: ProgressResponseBody
) : ForwardingSource(delegate) {

    private var totalBytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        // Asks for 8192 bytes on every call, whatever byteCount is.
        val bytesRead = super.read(sink, 8192)
        // A result of -1 adds nothing, so the final callback repeats the last total with the done
        // flag set.
        totalBytesRead += if (bytesRead != -1L) bytesRead else 0
        responseBody.listener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1L)
        return bytesRead
    }
}
