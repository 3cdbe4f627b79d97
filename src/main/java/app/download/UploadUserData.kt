/*
 * Uploads the user data, then the diagnosis, and starts the download if it has not begun. On any
 * failure, including a null userData, it logs and switches the dialog state.
 */
package app.download

import timber.log.Timber

suspend fun DownloadFilesViewModel.uploadUserData() {
        try {
            val userData = userInformationRepository.userData!!
            flagStore.markChecked()
            val currentLang = flagStore.getLanguage()
            networkRepository.uploadUserInformation(userData, currentLang)
            // Reached only after the upload succeeds.
            flagStore.dismiss()
            uploadDiagnosis()
            if (!downloadStarted)
                startDownload()
        } catch (e: Exception) {
            Timber.e(e, "While uploading user data!")
            state.set(ThemeRes.DialogTheme.DialogLight)
        }
    }
