/*
 * Uploads a batch of vertigo severity records concurrently through the repository's network side,
 * then stores each record that uploaded in the local box marked as uploaded. Each record has its
 * own async task in the caller's scope, and invoke suspends until every task finishes.
 */
package app.repository

import de.ji.schwabe.tebonin.repository.VertigoSeverityRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import timber.log.Timber

class SaveVertigoSeverityRecordsJob(
    private val records: List<VertigoSeverityRecord>,
    private val repository: VertigoSeverityRepository
) {

    // Uploads all records in parallel and stores each successfully uploaded one locally.
    suspend operator fun invoke(scope: CoroutineScope) =
        records.map { record ->
            scope.async<Unit> {
                /**
                 * A failure is caught and logged for that record only, so the other records carry
                 * on and awaitAll does not throw.
                 */
                try {
                    with(repository) {
                        networkRepository.uploadVertigoSeverity(record)
                        // The write follows the upload, so wasUploaded becomes true only after the
                        // upload returns without throwing.
                        vertigoSeverityRecordBox.put(record.copy(wasUploaded = true))
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }.awaitAll()
}
