/*
 * Runs the user-data upload as a suspend block and keeps the uploader's running flag true for
 * exactly that span, so other code can poll isRunning.
 */
package app.download

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The download screen's button when the user data is not uploaded yet: uploads it, then the
 * diagnosis, then starts the download (DownloadFilesViewModel.uploadUserData).
 */
class UploadUserDataCoroutine(private val viewModel: DownloadFilesViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: DownloadFilesViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uploader.running = true
        try {
            viewModel.uploadUserData()
        } finally {
            viewModel.uploader.running = false
        }
    }
}

/** Whether the user data upload (UploadUserDataCoroutine) is running. */
class Uploader {
    /**
     * Volatile so that a write from the coroutine's thread is visible to readers on other threads.
     */
    @Volatile @JvmField var running = false

    fun isRunning() = running
}
