package app.viewmodel

import de.ji.schwabe.tebonin.model.api.UserDiagnosis
import logging.Crashes

/**
 * Handles the uploading of a user's diagnosis.
 *
 * This job uploads the diagnosis and resets relevant user state on success.
 *
 * @property viewModel The ViewModel holding references for diagnosis and user data.
 */
class UploadDiagnosisJob(private val viewModel: MainViewModel) {
    /**
     * Runs the diagnosis upload process.
     *
     * - Fetches the current diagnosis
     * - Sends it to the server
     * - Resets related data upon success
     */
    suspend fun run() {
        // With no stored diagnosis this throws before the try, so the error is not reported here
        // and propagates to the caller.
        val diagnosis = viewModel.diagnosisRepository.getDiagnosis()
        val userDiagnosis = UserDiagnosis(diagnosis.diagnosisIdentifier)

        try {
            viewModel.networkRepository.uploadDiagnosis(userDiagnosis)
            // The diagnosis is marked uploaded only after the upload returns normally; a failed
            // upload leaves the flag unchanged.
            viewModel.flagStore.reload()
        } catch (e: Exception) {
            reportFailure()
        }
    }

    private fun reportFailure() {
        Crashes.report("While trying to upload the user diagnosis")
    }
}
