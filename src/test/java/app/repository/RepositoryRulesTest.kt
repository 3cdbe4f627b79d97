/*
 * Exercises repository rules on a real ObjectBox store opened by ServiceFactory and on Robolectric
 * SharedPreferences. The rules covered are the idle limit of an active training session, the slot
 * and blocks of a new plan, per-day training counts, diagnosis replacement, reminder slots and
 * times, and instruction-video repetitions. The repositories are wired as the app wires them,
 * sharing the store's boxes and the preferences. Each test starts from an empty store, because
 * close deletes the files.
 */
package app.repository

import android.app.Application
import app.di.providers.ServiceFactory
import android.content.Context
import app.diagnosis2.TrainingResultSelector
import app.networking.TeboninApi
import app.preferences.PreferenceStore
import app.support.MultilingualCountriesHelper
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.Feedback
import de.ji.schwabe.tebonin.model.ReminderTime
import de.ji.schwabe.tebonin.model.exercise.ExerciseInstructionRepetitions
import de.ji.schwabe.tebonin.model.exercise.ExerciseSet
import de.ji.schwabe.tebonin.model.exercise.ExerciseState
import de.ji.schwabe.tebonin.model.exercise.TrainingResult
import exercise.Exercise
import exercise.ExerciseAnswer
import exercise.ExerciseBlock
import exercise.ResultState
import exercise.TimeSlot
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import retrofit2.Retrofit
import java.util.Calendar
import java.util.Date

/** The rules the repositories carry, on the app's store in the test app's filesDir. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val store = ServiceFactory(Provider { app }, 2).get() as BoxStore
    private val prefs = PreferenceStore(app.getSharedPreferences("prefs", Context.MODE_PRIVATE))
    private val users = UserInformationRepository(store.boxFor(), store.boxFor())
    private val results = TrainingResultRepository(store.boxFor(), prefs)
    private val network = NetworkRepositoryImpl(
        Retrofit.Builder().baseUrl("http://localhost/").build().create(TeboninApi::class.java),
        MultilingualCountriesHelper(0))
    private val severity = VertigoSeverityRepository(store.boxFor(), results, network, prefs, users)
    private val active = ActiveTrainingRepository(store.boxFor(), store.boxFor(), severity, results, users,
        TrainingResultSelector(users, results), prefs)

    @After
    fun close() {
        store.close()
        store.deleteAllFiles()
    }

    /**
     * Now minus the given hours, so hoursAgo(0) is the current time.
     */
    private fun hoursAgo(hours: Int) = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -hours) }.time

    /**
     * Seeds an acute session in slot SECOND, started 5 hours ago, with two exercise states. The
     * first has 3 repetitions done and a NO answer, and the second has 1 done.
     */
    private fun storeActiveSession(lastActivity: Date) {
        users.setDiagnosis(Diagnosis.Acute)
        active.activeExerciseSetStore.setValue(active, null,
            ExerciseSet(0, TimeSlot.SECOND, lastActivity, hoursAgo(5), listOf(ExerciseBlock.VISION)))
        active.activeExerciseDataStore.box.put(
            ExerciseState(0, Exercise.HEAD_SHAKING_GAZE_FIXTATION_SLOW, 3, 3, 0, true, answer = Feedback.NO),
            ExerciseState(0, Exercise.NODDING_GAZE_FIXATION_SLOW, 3, 1, 0, true))
    }

    @Test
    fun sessionIdleForMoreThanThreeHoursIsSavedAsAbortedAndReplaced() {
        storeActiveSession(hoursAgo(4))

        // A last activity 4 hours ago is past the 3-hour limit, so the session is saved as a
        // result and a fresh plan comes back.
        val plan = active.getOrCreateSummary()

        val saved = results.trainingResultBox.all.single()
        assertEquals(ResultState.ABORTED, saved.resultState)
        assertEquals(TimeSlot.SECOND, saved.timeSlot)
        // Only the first exercise counts as completed. The second, with 1 repetition done, is left
        // out.
        assertEquals(listOf(Exercise.HEAD_SHAKING_GAZE_FIXTATION_SLOW), saved.completedExercises)
        assertEquals(listOf(ExerciseAnswer(Feedback.NO, Exercise.HEAD_SHAKING_GAZE_FIXTATION_SLOW)), saved.answers)
        // The aborted session is cleared, and the new plan has no last activity yet.
        assertNull(active.activeSummary)
        assertNull(plan.lastActivity)
    }

    @Test
    fun sessionIdleForLessThanThreeHoursIsResumed() {
        storeActiveSession(hoursAgo(2))

        // Two hours idle is within the limit, so nothing is saved and the stored plan returns with
        // its progress.
        val plan = active.getOrCreateSummary()

        assertEquals(0, results.trainingResultBox.count())
        assertEquals(TimeSlot.SECOND, plan.timeSlot)
        assertEquals(listOf(3, 1), plan.exercises.map { it.numRepetitionsDone })
    }

    @Test
    fun newPlanForACaseTakesTheSlotAfterTodaysTrainingsUpToItsLastAndAsksForSeverity() {
        users.setDiagnosis(Diagnosis.DiagnosisCase(Diagnosis.DiagnosisCase.Side.RIGHT))
        // With one training done today, the new plan takes the next slot, SECOND.
        results.saveTrainingResults(TrainingResult(completionTime = hoursAgo(0)))

        val plan = active.createSummary()

        assertEquals(TimeSlot.SECOND, plan.timeSlot)
        assertEquals(listOf(ExerciseBlock.BASIC), plan.exerciseBlocks)
        // The first exercise of a new plan asks for a severity rating.
        assertTrue(plan.exercises.first().shouldShowSeverityRating)
        // A third training on the same day stays in the case's last slot.
        results.saveTrainingResults(TrainingResult(completionTime = hoursAgo(0)))
        assertEquals(TimeSlot.SECOND, active.createSummary().timeSlot)
    }

    @Test
    fun trainingsAreCountedPerDayForTheCurrentPlanOnly() {
        val yesterday = Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time
        results.saveTrainingResults(
            TrainingResult(completionTime = Date()),
            TrainingResult(completionTime = Date()),
            TrainingResult(completionTime = yesterday),
            TrainingResult(completionTime = Date(), trainingPlanIndex = 5))

        // The result with plan index 5 is not counted, so today gives 2 of its 3 results and
        // yesterday gives 1.
        assertEquals(2L, results.countTrainingsOnDay(Date()))
        assertEquals(1L, results.countTrainingsOnDay(yesterday))
        // Results saved without a plan index keep 0, and the others keep what they were given.
        assertEquals(listOf(0L, 0L, 0L, 5L), results.trainingResultBox.all.map { it.trainingPlanIndex })
    }

    @Test
    fun latestDiagnosisIsTheOneLastStored() {
        assertNull(users.getLatestDiagnosis())
        users.setDiagnosis(Diagnosis.DiagnosisCase(Diagnosis.DiagnosisCase.Side.LEFT))
        users.setDiagnosis(Diagnosis.Chronic)

        assertEquals(Diagnosis.Chronic, users.getLatestDiagnosis())
        // The second setDiagnosis replaces the first, so one entity remains.
        assertEquals(1L, store.boxFor(de.ji.schwabe.tebonin.model.DiagnosisEntity::class.java).count())
    }

    @Test
    fun reminderSlotsFollowTheDiagnosis() {
        val reminders = ReminderScheduler(users, store.boxFor())
        // No diagnosis is stored yet, so there are no slots.
        assertEquals(emptyList<TimeSlot>(), reminders.getAvailableTimeSlots())
        users.setDiagnosis(Diagnosis.DiagnosisCase(Diagnosis.DiagnosisCase.Side.LEFT_AND_RIGHT))
        assertEquals(listOf(TimeSlot.FIRST, TimeSlot.SECOND), reminders.getAvailableTimeSlots())
        users.setDiagnosis(Diagnosis.Acute)
        // Acute gives all three slots, in order.
        assertEquals(listOf(TimeSlot.FIRST, TimeSlot.SECOND, TimeSlot.THIRD), reminders.getAvailableTimeSlots())
    }

    @Test
    fun storedReminderTimeWinsOverTheSlotsDefaultHour() {
        val reminderBox = store.boxFor(ReminderTime::class.java)
        val reminders = ReminderScheduler(users, reminderBox)
        val picked = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 7); set(Calendar.MINUTE, 30) }.time
        reminderBox.put(ReminderTime(time = picked, timeSlot = TimeSlot.FIRST))

        // A stored time is returned unchanged for its slot. THIRD has none stored and falls back
        // to hour 18.
        assertEquals(picked, reminders.getReminderTime(TimeSlot.FIRST).time)
        assertEquals(18, Calendar.getInstance().apply { time = reminders.getReminderTime(TimeSlot.THIRD).time }
            .get(Calendar.HOUR_OF_DAY))
    }

    @Test
    fun skipButtonShowsOnceTheInstructionVideoWasWatchedTwice() = runBlocking {
        // getRepetitions yields a flow, and first() reads its current value, hence runBlocking.
        val holder = RepetitionsHolder(store.boxFor())
        // The first put into the empty box gets id 1, so the put below with id 1 overwrites this
        // record rather than adding one.
        holder.repetitionsBox.put(ExerciseInstructionRepetitions(exerciseId = Exercise.WALKING_STRAIGHT.id, completedRepetitions = 1))
        assertEquals(false, holder.getRepetitions(Exercise.WALKING_STRAIGHT).first())

        holder.repetitionsBox.put(ExerciseInstructionRepetitions(1, Exercise.WALKING_STRAIGHT.id, 2))
        // Two completed repetitions turn the flag to true.
        assertEquals(true, holder.getRepetitions(Exercise.WALKING_STRAIGHT).first())
    }
}
