/*
 * A completion block for a video download: invoking it stores the diagnosis through the helper's
 * flag store and records nothing else.
 */
package app.callback

import app.download.DownloadDataHelper
import de.ji.schwabe.tebonin.model.Diagnosis

/**
 * Records the diagnosis of the downloaded video, which computeRefreshFlags reads.
 */
class VideoDoneCallback(
    private val variant: Int,
    private val helper: DownloadDataHelper,
    private val diagnosis: Diagnosis
) : () -> Unit {
    override fun invoke() {
        helper.flagStore.setDiagnosis(diagnosis)
    }
}
