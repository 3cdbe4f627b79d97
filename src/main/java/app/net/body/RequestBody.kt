/*
 * Base for request bodies: subclasses write content and report its type.
 */
package app.net.body

import okhttp3.MediaType
import okio.BufferedSink

abstract class RequestBody {

    abstract fun writeTo(sink: BufferedSink)

    /**
     * -1 is the default when a subclass reports no length.
     */
    open fun contentLength(): Long = -1

    abstract fun contentType(): MediaType?
}
