/*
 * Decorates a response body: it passes length and type through from the wrapped body and serves
 * its bytes through a progress-reporting source.
 */
package download

import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(private val responseBody: ResponseBody, val listener: ProgressListener) :
    ResponseBody()
{
    override fun contentLength() = responseBody.contentLength()

    override fun contentType() = responseBody.contentType()

    private lateinit var bufferedSource: BufferedSource

    override fun source(): BufferedSource {
        // The wrapped source is built once and cached, so repeated source() calls share one stream
        // and one running byte count.
        if (!::bufferedSource.isInitialized) {
            bufferedSource = ProgressForwardingSource(responseBody.source(), this)
                .buffer()
        }
        return bufferedSource
    }
}
