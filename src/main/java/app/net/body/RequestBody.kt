package app.net.body

import app.net.body.q_2
import s7.f_2

abstract class RequestBody {

    abstract fun writeTo(sink: f_2)

    /**
     * -1 means the length is not known in advance.
     */
    open fun contentLength(): Long = -1

    abstract fun contentType(): q_2?
}
