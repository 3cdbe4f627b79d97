package app.download

import kotlinx.coroutines.CoroutineScope

/**
 * The download screen's button when the user data is not uploaded yet: uploads it, then the
 * diagnosis, then starts the download (DownloadFilesViewModel.uploadUserData).
 */
class UploadUserDataCoroutine(private val viewModel: DownloadFilesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.uploadUserData()
}
