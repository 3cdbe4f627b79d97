/*
 * Streams one HTTP download into a file as a cold Flow that runs on the IO dispatcher. The
 * response body is wrapped in ProgressResponseBody, whose listener turns byte counts into Running
 * states, and it is copied through an Okio buffered sink. The flow ends with Completed on success,
 * while any exception goes to ErrorHandler together with the producer scope.
 */
package download

import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink

/**
 * Downloads a url into a file, sending one Running state per whole percent, then Completed or
 * the error state ErrorHandler maps the failure to (a response that is not successful counts as a
 * network failure).
 */
class DownloadClient {
    /**
     * A single client is created per DownloadClient instance and reused for all of that instance's
     * downloads.
     */
    private val client = OkHttpClient()

    fun download(url: String, file: File): Flow<DownloadState> = channelFlow {
        try {
            // The blocking execute() call is acceptable here because flowOn moves this producer
            // onto Dispatchers.IO.
            val response = client.newCall(Request.Builder().url(url).build()).execute()
            // A failed response (a missing file, say) is a network failure: nothing is written.
            if (!response.isSuccessful) {
                response.close()
                // The response is closed before the error is sent, and the HTTP code and url go
                // into the message.
                send(DownloadState.NetworkError(IOException("HTTP ${response.code} for $url")))
                close()
                return@channelFlow
            }
            // Starting at -1 makes the first callback emit, even at 0%.
            var percent = -1
            val body = ProgressResponseBody(response.body!!) { bytesRead, contentLength, _ ->
                val fraction = bytesRead.toFloat() / contentLength
                // Emits only when the whole percent changes. For example, 512 of 10000 bytes gives
                // 5, and later reads up to byte 599 still give 5 and send nothing.
                if ((100 * fraction).toInt() != percent) {
                    percent = (100 * fraction).toInt()
                    // Uses trySend because the listener cannot suspend; a Running state that finds
                    // the buffer full is dropped.
                    trySend(DownloadState.Running(fraction))
                }
            }
            // Both the body and the file sink are closed even if the copy throws. sink() creates
            // the file or truncates an existing one.
            body.use { file.sink().buffer().use { sink -> sink.writeAll(body.source()) } }
            send(DownloadState.Completed)
            close()
        } catch (e: Exception) {
            ErrorHandler.handleError(this, e)
        }
    }.flowOn(Dispatchers.IO)
}
