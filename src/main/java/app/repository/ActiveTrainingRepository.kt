/*
 * Keeps the running training session in two ObjectBox-backed stores, a single active ExerciseSet
 * and the ExerciseState entries, and turns them into a SessionPlan on demand. getOrCreateSummary
 * is the entry point: it returns the stored session, but if that session has been idle for more
 * than three hours it first records it with TrainingResultRepository as ABORTED and clears it.
 * createSummary then builds a new plan. It picks the time slot from today's result count, the
 * exercise blocks from the latest diagnosis and latest result, and whether the first exercise asks
 * for a severity rating. clearActiveExercise empties both stores and is called before the
 * replacement plan is built.
 */
package app.repository

import io.objectbox.Box
import app.diagnosis2.TrainingResultSelector
import app.preferences.MaintenancePreferences
import app.property.SetBox
import app.store.SetStore
import exercise.ExerciseAnswer
import exercise.ExerciseBlock
import exercise.ExerciseType
import exercise.ResultState
import exercise.SessionPlan
import exercise.TimeSlot
import app.ui2.isSameDay
import app.ui2.setStartOfDay
import app.ui2.toCalendar
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.exercise.ExerciseSet
import de.ji.schwabe.tebonin.model.exercise.ExerciseState
import de.ji.schwabe.tebonin.model.exercise.TrainingResult
import de.ji.schwabe.tebonin.model.exercise.TrainingResultInfo
import java.util.Calendar
import java.util.Collections

class ActiveTrainingRepository(
    exerciseStateBox: Box<ExerciseState>,
    exerciseSetBox: Box<ExerciseSet>,
    private val vertigoSeverityRepository: VertigoSeverityRepository,
    private val trainingResultRepository: TrainingResultRepository,
    private val diagnosisRepository: DiagnosisRepository,
    private val trainingPlan: TrainingResultSelector,
    private val flagStore: MaintenancePreferences,
    ) {

    @JvmField
    val activeExerciseSetStore = SetStore(exerciseSetBox)
    /**
     * Reads and writes go through activeExerciseSetStore as a property delegate; a null value
     * means no session, which makes activeSummary null.
     */
    private var activeExerciseSet: ExerciseSet? by activeExerciseSetStore
    @JvmField
    val activeExerciseDataStore = SetBox(exerciseStateBox)

    /**
     * Built fresh on every read from the active set's fields plus every ExerciseState in the box,
     * in the order getAll returns them.
     */
    val activeSummary: SessionPlan?
        get() =
            activeExerciseSet?.let {
                SessionPlan(
                    it.timeSlot,
                    it.startedAt,
                    it.lastActivity,
                    it.exerciseBlocks,
                    activeExerciseDataStore.box.getAll().toList(),
                )
            }


    fun getOrCreateSummary(): SessionPlan {
        var activeSummarynew = activeSummary
        activeSummarynew?.let {
            val deadline = Calendar.getInstance()
            deadline.add(Calendar.HOUR, -3)
            // With no lastActivity the start time is used. Example: last activity at 10:00 and now
            // 13:30 gives a deadline of 10:30, which is later, so the session is closed as
            // aborted.
            if (deadline.time > (it.lastActivity ?: it.startedAt)) {
                // Only exercises with a non-null answer contribute answers, and only those with
                // all repetitions done count as completed.
                trainingResultRepository.saveTrainingResults(TrainingResult(
                    answers = it.exercises.mapNotNull { exercise ->
                        exercise.answer?.let {  ExerciseAnswer(it, exercise.exercise) }
                    },
                    exerciseBlocks =  it.exerciseBlocks,
                    completedExercises =
                        it.exercises
                            .filter { it.isAllRepetitionsDone }
                            .map { it.exercise },
                    completionTime = Calendar.getInstance().time,
                    exerciseStartedAt = it.startedAt,
                    timeSlot = it.timeSlot,
                    resultState = ResultState.ABORTED,
                ))
                clearActiveExercise()
                activeSummarynew = createSummary()
            }
        }

        return activeSummarynew ?: createSummary()
    }

    fun createSummary(): SessionPlan {
        val time = Calendar.getInstance().time
        val todaysResults = trainingResultRepository.trainingResultBox.query().apply {
            greaterOrEqual(TrainingResultInfo.completionTimeProperty, time.toCalendar().apply { setStartOfDay() }.time)
        }.build().find()
        // n is the number of results since the start of today, and the slot index is capped at the
        // diagnosis' last slot. Example: two results today with three slots gives index 2. An
        // index past the TimeSlot values falls back to THIRD.
        val n = todaysResults.size
        val slot: TimeSlot = TimeSlot.values().getOrNull(
            minOf(n, diagnosisRepository.getDiagnosis().diagnosisFlag.numTimeSlots - 1)
        ) ?: TimeSlot.THIRD

        val currentTime = Calendar.getInstance().time
        val latestResult = trainingPlan.trainingResultProvider.getLatestTrainingResult()
        // A missing latest diagnosis throws IllegalStateException here and again in the block
        // selection below.
        val resetThresholdInDays =
            (trainingPlan.diagnosisRepository.getLatestDiagnosis() ?: throw IllegalStateException())
                .resetTrainingProgressThresholdInDays

        // True when there is no previous result. Otherwise it is true once now is past completion
        // plus the threshold: a result completed on day 1 with a 14-day threshold resets after the
        // same time on day 15.
        val isPastReset = latestResult?.let {
            val expd = Calendar.getInstance().apply {
                this.time = it.completionTime
                add(Calendar.DATE, resetThresholdInDays)
            }.time
            currentTime > expd
        } ?: true

        val sortedExercises: List<ExerciseBlock> =
            when (val dc =
                trainingPlan.diagnosisRepository.getLatestDiagnosis() ?: throw IllegalStateException()) {
                is Diagnosis.DiagnosisCase -> when (dc.side.ordinal) {
                    // A case diagnosis uses a single block chosen by the ordinal of its side, and
                    // any ordinal other than 0, 1 or 2 throws.
                    0 -> listOf(ExerciseBlock.ADVANCED)
                    1 -> listOf(ExerciseBlock.BASIC)
                    // More than four results since the case's startDate selects ADVANCED; exactly
                    // four still gives BASIC.
                    2 -> if (trainingPlan.trainingResultProvider.countResults(dc.startDate) > 4) listOf(
                        ExerciseBlock.ADVANCED) else listOf(ExerciseBlock.BASIC)
                    else -> throw NoWhenBranchMatchedException()
                }
                else -> mutableListOf(
                    TrainingResultSelector
                        .selectTrainingResult(ExerciseType.VISION, ExerciseBlock.VISION,latestResult, isPastReset, trainingPlan::visionExercises),
                    TrainingResultSelector
                        .selectTrainingResult(ExerciseType.STANDING, ExerciseBlock.STANDING,latestResult, isPastReset, trainingPlan::standingExercises),
                    TrainingResultSelector
                        .selectTrainingResult(ExerciseType.WALKING, ExerciseBlock.WALKING,latestResult, isPastReset, trainingPlan::walkingExercises),
                ).also {
                    // Continue with the first unfinished block of the last result, or with the block after it
                    val ordinal = if (latestResult != null && !isPastReset) {
                        // Each block of the last result is paired with whether every first
                        // component of its exercises appears in completedExercises.
                        val blockCompletion = latestResult.exerciseBlocks.map { block ->
                            block to latestResult.completedExercises.containsAll(block.exercises.map { it.first })
                        }
                        if (blockCompletion.all { it.second }) {
                            blockCompletion.last().first.type.ordinal + 1
                        } else {
                            blockCompletion.first { !it.second }.first.type.ordinal
                        }
                    } else {
                        0
                    }
                     // Collections.rotate takes the distance modulo the size, so an ordinal of 1
                     // turns [A, B, C] into [B, C, A], and an ordinal of 3 leaves the list
                     // unchanged.
                     Collections.rotate(it, -ordinal)

                }
            }

        // Applies only when reminders are enabled. With no recorded severity the check is due.
        // Case diagnoses and Acute ask once per calendar day, and others only after more
        // than seven days.
        val isVertigoCheckDue = flagStore.isReminderEnabled() && run {
            val record = vertigoSeverityRepository.findLatestRecord()?.creationDate ?: return@run true
            val diagnosis = diagnosisRepository.getLatestDiagnosis() ?: throw IllegalStateException()

            if (diagnosis is Diagnosis.DiagnosisCase || diagnosis == Diagnosis.Acute)
                !record.isSameDay(Calendar.getInstance().time)
            else
                Calendar.getInstance().apply {
                    add(Calendar.DATE, -7)
                }.time > record
        }

        // Create exercise states for each block
        var firstExercise = 0

        // The counter is post-incremented inside the lambda, so only the very first exercise of
        // the flattened blocks carries isVertigoCheckDue and all later ones get false.
        // lastActivity starts as null, so getOrCreateSummary measures idle time from startedAt
        // until it is set.
        return SessionPlan(
            timeSlot = slot,
            startedAt = Calendar.getInstance().time,
            lastActivity = null,
            exercises =  sortedExercises.flatMap { it.exercises.map { exercise ->
                val check = if (firstExercise++ == 0) {
                    isVertigoCheckDue
                } else {
                    false
                }

                val exerciseState = ExerciseState(exercise)

                exerciseState.copy(shouldShowSeverityRating = check)
            } },
            exerciseBlocks = sortedExercises
        )
    }


    /**
     * Empties both parts that activeSummary reads: the delegated active set and every stored
     * exercise state.
     */
    fun clearActiveExercise() {
        activeExerciseSet = null
        activeExerciseDataStore.box.removeAll()
    }
}
