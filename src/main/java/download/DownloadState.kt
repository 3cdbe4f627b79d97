/*
 * States emitted while unpacking: progress as a fraction, completion, or one of three error kinds
 * that each wrap the thrown exception.
 */
package download

sealed class DownloadState {
    object Completed : DownloadState() {}

    data class Running(val progress: Float) : DownloadState() {}

    data class NetworkError(val throwable: Throwable) : DownloadState() {}
    data class NotEnoughSpace(val throwable: Throwable) : DownloadState() {}

    data class GenericError(val throwable: Throwable) : DownloadState()
}
