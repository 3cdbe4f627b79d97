/*
 * Stores and queries TrainingResult entities in an ObjectBox box. Most queries keep only results
 * whose trainingPlanIndex equals flagStore.getLastShownTime(). saveTrainingResults stamps that
 * same value on results that have no plan, so saves and reads agree on the current plan.
 * observeTrainingResults filters by time range only, across all plans. The day-counting methods
 * always count today as a day, even when nothing was trained today.
 */
package app.repository

import app.preferences.MaintenancePreferences
import app.ui2.setEndOfDay
import app.ui2.setStartOfDay
import app.ui2.toCalendar
import de.ji.schwabe.tebonin.model.exercise.TrainingResult
import de.ji.schwabe.tebonin.model.exercise.TrainingResultInfo
import io.objectbox.Box
import io.objectbox.kotlin.flow
import io.objectbox.kotlin.query
import java.util.Calendar
import java.util.Date

class TrainingResultRepository(
    @JvmField val trainingResultBox: Box<TrainingResult>,
    val flagStore: MaintenancePreferences
) : TrainingHistory {

    /**
     * Sorting by completion time descending makes the first hit the newest result of the current
     * plan; it is null when the plan has none.
     */
    override fun getLatestTrainingResult(): TrainingResult? =
        trainingResultBox
            .query {
                equal(TrainingResultInfo.trainingPlanIndexProperty, flagStore.getLastShownTime())
                orderDesc(TrainingResultInfo.completionTimeProperty)
            }
            .findFirst()

    // Skips the most recent result and returns the one before it
    override fun getFirstTrainingResult(): TrainingResult? =
        trainingResultBox
            .query {
                // Yields null when the current plan has fewer than two results.
                equal(TrainingResultInfo.trainingPlanIndexProperty, flagStore.getLastShownTime())
                orderDesc(TrainingResultInfo.completionTimeProperty)
            }
            .find(1, 1).firstOrNull()

    /** Counts results of the current plan index completed since [since]. */
    override fun countResults(since: Date): Long =
        trainingResultBox.query {
            equal(TrainingResultInfo.trainingPlanIndexProperty, flagStore.getLastShownTime())
            // The lower bound is inclusive and there is no upper bound, so future completion times
            // are counted too.
            greaterOrEqual(TrainingResultInfo.completionTimeProperty, since)
        }.count()

    fun countTrainingsOnDay(date: Date): Long =
        trainingResultBox.query {
            equal(TrainingResultInfo.trainingPlanIndexProperty, flagStore.getLastShownTime())
            // Both bounds come from the given date's own day, so every training between its start
            // and end of day is counted.
            between(
                TrainingResultInfo.completionTimeProperty,
                date.toCalendar().apply {
                    setStartOfDay()
                }.time,
                date.toCalendar().apply {
                    setEndOfDay()
                }.time
            )
            order(TrainingResultInfo.completionTimeProperty)
        }.count()

    /**
     * Used only to compare days; the commas keep month 1 and day 11 apart from month 11 and day 1,
     * which would otherwise join to the same digits.
     */
    private fun dayKey(calendar: Calendar) =
        "${calendar.get(Calendar.YEAR)},${calendar.get(Calendar.MONTH)},${calendar.get(Calendar.DAY_OF_MONTH)}"

    /**
     * Counts distinct training days of the current plan plus today; trainings on Monday and
     * Tuesday give 3 when asked on Wednesday but 2 on Tuesday, and no trainings give 1.
     */
    fun countTrainingDays() =
        (trainingResultBox.query {
            equal(TrainingResultInfo.trainingPlanIndexProperty, flagStore.getLastShownTime())
        }.find().map { trainingResult ->
            Calendar.getInstance().also { calendar ->
                calendar.time = trainingResult.completionTime
            }.let {
                dayKey(it)
            }
        }.toMutableSet().apply { add(dayKey(Calendar.getInstance())) }).size

    /**
     * Not limited to the current plan; both bounds are inclusive, and the flow emits the sorted
     * list again whenever the query result changes.
     */
    fun observeTrainingResults(startTime: Date, endTime: Date) =
        trainingResultBox.query {
            between(TrainingResultInfo.completionTimeProperty, startTime, endTime)
            order(TrainingResultInfo.completionTimeProperty)
        }.flow()

    /**
     * Results without a training plan are copied with the current plan index; the rest are stored
     * unchanged, all in one put call.
     */
    fun saveTrainingResults(vararg trainingResult: TrainingResult) {
        val information = trainingResult.map { result ->
            if (!result.hasTrainingPlan) {
                result.copy(trainingPlanIndex = flagStore.getLastShownTime())
            } else {
                result
            }
        }.toTypedArray()
        trainingResultBox.put(*information)
    }

    /**
     * When the latest result is more than periodLengthInDays old, a new period is taken to start
     * and 1 is returned; with 7 days and a latest result 10 days ago, the result is 1.
     */
    override fun countTrainingPeriods(periodLengthInDays: Int): Int {
        getLatestTrainingResult()?.let { latestTrainingResult ->
            Calendar.getInstance().also { calendar ->
                calendar.time = latestTrainingResult.completionTime
                calendar.add(Calendar.DAY_OF_MONTH, periodLengthInDays)
            }.time.let {
                val now = Calendar.getInstance().time
                if (now > it) {
                    return 1
                }
            }
        }
        // Times are sorted ascending so each training is compared with the one just before it.
        val trainings = trainingResultBox.query {
            equal(TrainingResultInfo.trainingPlanIndexProperty, flagStore.getLastShownTime())
        }.find().map { it.completionTime }.sorted()

        // A new period starts when a training lies more than periodLengthInDays after the previous one
        val periods = mutableListOf(mutableListOf<Date>())
        trainings.forEach {
            // prev is null only for the first training, because periods starts with a single empty
            // list that it joins.
            val prev = periods.lastOrNull()?.lastOrNull()
            if (prev != null) {
                Calendar.getInstance()
                    .apply {
                        time = prev
                        add(Calendar.DAY_OF_MONTH, periodLengthInDays)
                    }
                    .time.let { earliestCurrent ->
                        if (it > earliestCurrent) {
                            // With 3 days and trainings on days 1, 2 and 6, day 6 is past day 5
                            // and opens a new period, while a training on exactly day 5 would stay
                            // in the old one.
                            periods.add(mutableListOf())
                        }
                    }
            }
            periods.lastOrNull()?.add(it)
        }
        // The result is the number of distinct days in the last period; with trainings on two days
        // there, neither of them today, it is 3.
        periods.lastOrNull()
            ?.map { Calendar.getInstance().also { calendar -> calendar.time = it } }
            ?.map { dayKey(it) }
            ?.toMutableSet()?.apply {
                // Today always counts as a day of the current period.
                this.add(dayKey(Calendar.getInstance()))
            }?.let { return it.size }
            ?: return 1
    }
}
