/*
 * Completion block for an audio download. It stores the diagnosis and the context's ISO-3 language
 * code one after the other, so both are recorded when the download ends.
 */
package app.download

import android.content.Context
import app.ui2.getIso3Language
import de.ji.schwabe.tebonin.model.Diagnosis

/**
 * Records the diagnosis and language of the downloaded audio, which computeRefreshFlags reads.
 */
class AudioDoneCallback(
    private val helper: DownloadDataHelper,
    private val context: Context,
    private val diagnosis: Diagnosis
) : () -> Unit {
    override fun invoke() {
        helper.flagStore.saveDiagnosis(diagnosis)
        helper.flagStore.setLanguage(context.getIso3Language())
    }
}
