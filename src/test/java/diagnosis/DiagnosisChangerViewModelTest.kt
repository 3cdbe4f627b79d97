/*
 * Builds the diagnosis changer on real repositories over one on-disk object store and checks what
 * a tap on one of its five items does. The test first stores the chronic diagnosis and a planned
 * session with an exercise set. It then taps an item and reads the effects back through the same
 * repositories the view model writes to. All of them share the store created in the field
 * initializers, so every write is visible to every reader.
 */
package diagnosis

import android.app.Application
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import app.alarm.AlarmScheduler
import app.di.providers.ServiceFactory
import app.diagnosis2.TrainingResultSelector
import app.networking.TeboninApi
import app.platform.AppEnvironment
import app.preferences.PreferenceStore
import app.repository.ActiveTrainingRepository
import app.repository.NetworkRepositoryImpl
import app.repository.ReminderScheduler
import app.repository.RepetitionsHolder
import app.repository.TrainingResultRepository
import app.repository.UserInformationRepository
import app.repository.VertigoSeverityRepository
import app.support.MultilingualCountriesHelper
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.exercise.ExerciseSet
import exercise.ResultState
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The diagnosis changer of the profile: the stored diagnosis is checked, a tap stores the new one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiagnosisChangerViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Every repository below is built on this one store; each boxFor call picks its box from the
     * parameter type the constructor expects.
     */
    private val store = ServiceFactory(Provider { app }, 2).get() as BoxStore
    private val prefs = PreferenceStore(app.getSharedPreferences("prefs", Context.MODE_PRIVATE))
    private val users = UserInformationRepository(store.boxFor(), store.boxFor())
    private val results = TrainingResultRepository(store.boxFor(), prefs)
    private val network = NetworkRepositoryImpl(
        Retrofit.Builder().baseUrl("http://localhost/").build().create(TeboninApi::class.java), MultilingualCountriesHelper(0))
    /**
     * Gets the same results and users repositories as the test, so a result the changer records is
     * readable through results.
     */
    private val active = ActiveTrainingRepository(store.boxFor(), store.boxFor(),
        VertigoSeverityRepository(store.boxFor(), results, network, prefs, users), results, users,
        TrainingResultSelector(users, results), prefs)

    @After
    fun close() {
        // ObjectBox only deletes the files of a closed store, so close has to come first; removing
        // the files keeps one test's data out of the next.
        store.close()
        store.deleteAllFiles()
    }

    @Test
    fun tappedDiagnosisIsStoredAndCheckedAndEndsTheSessionPlannedForTheOldOne() {
        users.setDiagnosis(Diagnosis.Chronic)
        val planned = active.getOrCreateSummary()
        // Calls the delegate's setValue directly with no property, storing an exercise set built
        // from the planned summary's slot, start time and blocks, so a session planned for the old
        // diagnosis is running when the changer is created.
        active.activeExerciseSetStore.setValue(active, null, ExerciseSet(0, planned.timeSlot, planned.startedAt, planned.startedAt, planned.exerciseBlocks))
        val changer = DiagnosisChangerViewModel(users, active, prefs, AppEnvironment(app), results,
            RepetitionsHolder(store.boxFor()), AlarmScheduler(app.getSystemService(AlarmManager::class.java),
                app.getSystemService(NotificationManager::class.java), AppEnvironment(app), users, ReminderScheduler(users, store.boxFor()),
                results, active, prefs, app))
        // The icons mark the stored diagnosis: with Chronic stored only the item at index 1 is
        // checked, one flag per item.
        assertEquals(listOf(false, true, false, false, false), changer.items.map { it.showIcon.get() })

        changer.items[3].onClick()

        // The item at index 3 stands for the right-side case, and the tap stores it as the latest
        // diagnosis.
        assertEquals(Diagnosis.DiagnosisCase(Diagnosis.DiagnosisCase.Side.RIGHT), users.getLatestDiagnosis())
        assertEquals(listOf(false, false, false, true, false), changer.items.map { it.showIcon.get() })
        // Ending the old session clears the active summary and keeps it as an aborted result
        // instead of dropping it.
        assertEquals(null, active.activeSummary)
        assertEquals(ResultState.ABORTED, results.getLatestTrainingResult()!!.resultState)
    }
}
