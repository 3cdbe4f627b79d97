package app.viewmodel

import logging.Crashes

/**
 * A background job responsible for uploading user data to the server.
 *
 * The job uploads user information and logs errors.
 *
 * @property viewModel The ViewModel providing access to required repositories and flag store.
 */
class UploadUserDataJob(private val viewModel: MainViewModel) {
    /**
     * Executes the user data upload job.
     *
     * - Retrieves user data from local repository
     * - Uploads the data via network repository
     * - Updates the flag store after a successful upload
     */
    suspend fun run() {
        val store = viewModel.flagStore

        try {
            // Without user data the job ends quietly: nothing is uploaded and no flag changes.
            val data = viewModel.userInformationRepository.userData ?: return
            // The device id is made on first use.
            store.markChecked()
            val language = store.getLanguage()
            viewModel.networkRepository.uploadUserInformation(data, language)
        } catch (e: Exception) {
            reportFailure()
            // Return so that markShown and dismiss run only after a successful upload.
            return
        }

        // Flag updates have their own try, so a failure here is reported under the same message
        // without affecting the finished upload.
        try {
            store.markShown()
            store.dismiss()
        } catch (e: Exception) {
            reportFailure()
        }
    }

    private fun reportFailure() {
        Crashes.report("While trying to upload the user data")
    }
}
