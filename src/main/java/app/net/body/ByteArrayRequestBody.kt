/*
 * Request body that sends the first length bytes of a fixed array. length must not exceed
 * bytes.size.
 */
package app.net.body

import okhttp3.MediaType
import okio.BufferedSink

class ByteArrayRequestBody(
    val mediatype: MediaType,
    val length: Int,
    val bytes: ByteArray
) : RequestBody() {

    override fun contentLength(): Long {
        return length.toLong()
    }

    override fun contentType(): MediaType {
        return mediatype
    }

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes, 0, length)
    }
}
