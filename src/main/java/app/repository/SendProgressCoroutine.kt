/*
 * Uploads daily exercise progress counters. Every stored counter not dated today is sent with its
 * value, and each day after the last checked one that has no counter is sent as zero. All uploads
 * run in parallel and are awaited together. Afterwards the sent counters are deleted and the
 * latest handled day is passed to setExpiry.
 */
package app.repository

import app.ui2.isSameDay
import app.ui2.setStartOfDay
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.supervisorScope
import timber.log.Timber

/**
 * Exceptions from reading, uploading or removing go to Timber.e instead of reaching the
 * caller.
 */
class SendProgressCoroutine(private val repository: ExerciseProgressRepository) {
    suspend fun sendProgressData(coroutineScope: CoroutineScope) {
        try {
            val calendar = Calendar.getInstance()
            calendar.setStartOfDay()
            val forecastRange = calendar.time
             // Today's counter is excluded, so it stays in the box for a later run. Keys are the
             // counter dates, so gaps are found by exact Date equality.
             val existingCounters = repository.exerciseProgressBox
                .getAll()
                .filter { !it.date.isSameDay(forecastRange) }
                .associateBy { it.date }

            val missingCounters = mutableListOf<Date>()
            repository.flagStore.getLastChecked()?.let { sentDay ->
                val testDate = Calendar.getInstance()
                testDate.time = sentDay
                testDate.add(Calendar.DATE, 1)
                // Example: last checked on day 10 with today being day 13 tests days 11 and 12,
                // and each one is added unless a counter has exactly that Date. With no stored
                // value, no zeros are sent.
                while (testDate.time < forecastRange) {
                    if (!existingCounters.containsKey(testDate.time)) {
                        missingCounters.add(testDate.time)
                    }
                    testDate.add(Calendar.DATE, 1)
                }
            }
            supervisorScope {
                val deferredZeros = missingCounters.map { date ->
                    async {
                        repository.networkRepository.uploadExerciseProgress(date, 0)
                    }
                }
                val deferred =
                    existingCounters.values.map { counter ->
                        async {
                            repository.networkRepository.uploadExerciseProgress(
                                counter.date,
                                counter.progress,
                            )
                        }
                    }
                (deferredZeros +deferred).awaitAll()
            }
            // Counters are removed only after every upload returns, so a failed run keeps them
            // for the next one.
            existingCounters.values.forEach { repository.exerciseProgressBox.remove(it) }
            // Remember the latest day that has been handled
            repository.flagStore.setExpiry((missingCounters + existingCounters.keys).maxOrNull())
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }
}
