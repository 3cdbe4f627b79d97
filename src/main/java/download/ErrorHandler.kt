/*
 * Turns an exception into one error state on a producer channel and then closes the channel;
 * nothing is sent if the channel is already closed for send.
 */
package download

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.channels.ProducerScope

object ErrorHandler {
    suspend fun handleError(channel: ProducerScope<DownloadState>, e: Exception) {
        if (!channel.isClosedForSend) {
            when (e) {
                is UnknownHostException,
                is SocketTimeoutException,
                is SocketException,
                is SSLException -> {
                    channel.send(DownloadState.NetworkError(e))
                }
                is IOException -> {
                    channel.send(DownloadState.NotEnoughSpace(e))
                }
                else -> {
                    // Only exceptions outside both groups are recorded to Crashlytics.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    channel.send(DownloadState.GenericError(e))
                }
            }
            channel.close()
        }
    }
}
