/*
 * Read-only queries over stored training results: latest and earlier result, counts since a date,
 * and training periods.
 */
package app.repository

import de.ji.schwabe.tebonin.model.exercise.TrainingResult
import java.util.Date

interface TrainingHistory {
    fun countTrainingPeriods(periodLengthInDays: Int): Int
    fun getLatestTrainingResult(): TrainingResult?
    fun getFirstTrainingResult(): TrainingResult?
    fun countResults(since: Date): Long
}
