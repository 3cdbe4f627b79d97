/*
 * Puts one instance of each persisted entity into the store ServiceFactory opens and reads it back
 * by id. It checks that enums, dates, lists and nested answers survive their conversions. Each
 * entity type lives in its own box, so the first put in each gets id 1 in the fresh store. Most
 * entities are compared whole, ExerciseSet field by field, and ExerciseState through toString.
 */
package de.ji.schwabe.tebonin.model

import android.app.Application
import app.di.providers.ServiceFactory
import de.ji.schwabe.tebonin.model.api.ExerciseProgress
import de.ji.schwabe.tebonin.model.exercise.ExerciseInstructionRepetitions
import de.ji.schwabe.tebonin.model.exercise.ExerciseSet
import de.ji.schwabe.tebonin.model.exercise.ExerciseState
import de.ji.schwabe.tebonin.model.exercise.TrainingResult
import de.ji.schwabe.tebonin.repository.VertigoSeverityRecord
import exercise.Exercise
import exercise.ExerciseAnswer
import exercise.ExerciseBlock
import exercise.ResultState
import exercise.TimeSlot
import io.objectbox.BoxStore
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.Date

/** Each entity goes into the store ServiceFactory opens (filesDir of the test app) and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EntityRoundTripTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val store = ServiceFactory(Provider { app }, 2).get() as BoxStore

    @After
    fun close() {
        store.close()
        store.deleteAllFiles()
    }

    /**
     * put writes the assigned id into the entity, so id reads it afterwards to fetch the stored
     * copy. The reified type picks the entity's box.
     */
    private inline fun <reified T : Any> roundTrip(entity: T, id: (T) -> Long): T {
        val box = store.boxFor(T::class.java)
        box.put(entity)
        return box.get(id(entity))
    }

    @Test
    fun storeLiesInFilesDir() {
        // ServiceFactory places the store in an objectbox/objectbox directory under filesDir.
        assertEquals(true, File(app.filesDir, "objectbox/objectbox").isDirectory)
    }

    @Test
    fun entitiesComeBackWithTheirConvertedValues() {
        // One fixed instant serves every date field, so equality doesn't depend on the clock.
        val date = Date(1_700_000_000_000)
        assertEquals(DiagnosisFlag.BENIGN_VERTIGO_RIGHT,
            roundTrip(DiagnosisEntity(diagnosisFlag = DiagnosisFlag.BENIGN_VERTIGO_RIGHT)) { it.id }.diagnosisFlag)
        // Built inline, the sent instance isn't kept, so it is compared to a copy carrying the id
        // 1 that the first put assigns.
        assertEquals(ReminderTime(0, date, TimeSlot.THIRD).copy(id = 1),
            roundTrip(ReminderTime(0, date, TimeSlot.THIRD)) { it.id })
        val activity = UserActivity(0, date, Date(date.time + 1000))
        // activity receives its id from put, so comparing it to the stored copy includes the id.
        assertEquals(activity, roundTrip(activity) { it.id })
        val user = UserData(0, Gender.MALE, Age.BETWEEN_60_69, false)
        assertEquals(user, roundTrip(user) { it.id })
        val progress = ExerciseProgress(0, 2, 3, date, DiagnosisFlag.CHRONIC_VERTIGO, date)
        assertEquals(progress, roundTrip(progress) { it.id })
        val repetitions = ExerciseInstructionRepetitions(0, Exercise.WALKING_OBSTACLES.id, 2)
        assertEquals(repetitions, roundTrip(repetitions) { it.id })
        val severity = VertigoSeverityRecord(0, 7, date, 3, true)
        assertEquals(severity, roundTrip(severity) { it.id })

        val set = roundTrip(ExerciseSet(0, TimeSlot.SECOND, null, date, listOf(ExerciseBlock.STANDING, ExerciseBlock.VISION))) { it.id }
        // A null lastActivity comes back null, and the block list keeps its order.
        assertEquals(listOf(TimeSlot.SECOND, null, date, listOf(ExerciseBlock.STANDING, ExerciseBlock.VISION)),
            listOf(set.timeSlot, set.lastActivity, set.startedAt, set.exerciseBlocks))

        val state = ExerciseState(0, Exercise.NODDING_GAZE_FIXATION_QUICK, 3, 2, 17, true, false, true, false, Feedback.NO)
        val storedState = roundTrip(state) { it.id }
        assertEquals(state.toString(), storedState.toString())

        // Mixes lists, two dates a minute apart, an enum slot and state, and an answer list, so
        // several converters are exercised at once.
        val result = TrainingResult(0, listOf(ExerciseBlock.BASIC), listOf(Exercise.ROTATE_UPPER_BODY_AND_HEAD_HORIZONTAL),
            date, Date(date.time - 60_000), TimeSlot.FIRST, ResultState.ABORTED,
            listOf(ExerciseAnswer(Feedback.YES, Exercise.ROTATE_UPPER_BODY_AND_HEAD_HORIZONTAL)), 4)
        assertEquals(result, roundTrip(result) { it.id })
    }
}
