/*
 * Stores vertigo severity records and reads them back, for example to average the severity on a
 * day tied to a training result. It shares its record box and network repository with the upload
 * job. It queries the training result repository's box to choose that day.
 */
package app.repository

import app.preferences.MaintenancePreferences
import app.ui2.setEndOfDay
import app.ui2.setStartOfDay
import app.ui2.toCalendar
import de.ji.schwabe.tebonin.model.exercise.TrainingResultInfo
import de.ji.schwabe.tebonin.repository.VertigoSeverityRecord
import de.ji.schwabe.tebonin.repository.VertigoSeverityRecordInfo
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import java.util.Calendar

class VertigoSeverityRepository(
    val vertigoSeverityRecordBox: Box<VertigoSeverityRecord>,
    private val trainingResultRepository: TrainingResultRepository,
    val networkRepository: NetworkRepository,
    private val flagStore: MaintenancePreferences,
    private val userInformationRepository: UserInformationRepository,
) {

    // Average severity of the records made on the day of the earliest matching training result.
    fun computeAverageSeverity(): Float? {
        // This value is compared with the training plan index. Of the matching results, the one
        // with the earliest exerciseStartedAt is chosen. If none match, the method returns null.
        val trainingIndex = trainingResultRepository.flagStore.getLastShownTime()
        return trainingResultRepository.trainingResultBox
            .query()
            .equal(TrainingResultInfo.trainingPlanIndexProperty, trainingIndex)
            .build().find()
            .minByOrNull { trainingResult ->  trainingResult.exerciseStartedAt}
            ?.let { trainingResult ->
                val start = trainingResult.completionTime
                    .toCalendar()
                    .apply(Calendar::setStartOfDay)
                    .time
                // Both bounds come from the same completionTime, so the range covers that whole
                // calendar day.
                val end =
                    trainingResult.completionTime.toCalendar().apply(Calendar::setEndOfDay).time

                // The descending order has no effect on the average. A day with no records gives
                // null. For severities 2, 3 and 5, the sum of 10 divided by 3 gives about 3.33.
                vertigoSeverityRecordBox
                    .query()
                    .between(
                        VertigoSeverityRecordInfo.timeStamp,
                        start,
                        end
                    )
                    .order(VertigoSeverityRecordInfo.timeStamp, QueryBuilder.DESCENDING)
                    .build().find()
                    .takeUnless(List<*>::isEmpty)
                    ?.let { records ->
                        records.sumOf { it.severityLevel }.toFloat() / records.size
                    }
            }

    }

    /**
     * The latest record by timestamp, or null if the box is empty.
     */
    fun findLatestRecord(): VertigoSeverityRecord? =
        vertigoSeverityRecordBox.query()
            .order(VertigoSeverityRecordInfo.timeStamp, QueryBuilder.DESCENDING)
            .build().findFirst()


}
