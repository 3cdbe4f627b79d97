package app.net.body

import app.net.body.q_2
import s7.f_2

class ByteArrayRequestBody(
    val mediatype: q_2,
    val length: Int,
    val bytes: ByteArray
) : RequestBody() {

    override fun contentLength(): Long {
        // Reports the length field rather than bytes.size.
        return length.toLong()
    }

    override fun contentType(): q_2 {
        return mediatype
    }

    override fun writeTo(sink: f_2) {
        sink.v(length, bytes)
    }
}
