/*
 * Builds OverviewViewModel over a fresh ObjectBox store and real repositories, then checks the
 * week chart entries, the greeting texts and where the start action navigates. Data is written to
 * the repositories before a view model is built. The chart is filled asynchronously and is polled
 * for. View models come from overview(), which records each one so that its coroutines can be
 * stopped before the store closes. Navigation is captured by a dynamic proxy standing in for
 * Navigator.
 */
package app.overview

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.di.providers.ServiceFactory
import app.diagnosis2.TrainingResultSelector
import app.nav.Navigator
import app.networking.TeboninApi
import app.platform.AppEnvironment
import app.preferences.PreferenceStore
import app.repository.ActiveTrainingRepository
import app.repository.NetworkRepositoryImpl
import app.repository.ReminderScheduler
import app.repository.TrainingResultRepository
import app.repository.UserInformationRepository
import app.repository.VertigoSeverityRepository
import app.support.MultilingualCountriesHelper
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.exercise.TrainingResult
import exercise.ResultState
import exercise.TimeSlot
import history.ExerciseHistoryItem
import history.TrainingResultEntry
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import java.util.Calendar
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The home overview: week chart entries and the texts, from what the repositories hold. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OverviewViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The factory's product is cast to BoxStore, and all repositories below open their boxes from
     * it.
     */
    private val store = ServiceFactory(Provider { app }, 2).get() as BoxStore
    private val prefs = PreferenceStore(app.getSharedPreferences("prefs", Context.MODE_PRIVATE))
    private val users = UserInformationRepository(store.boxFor(), store.boxFor())
    private val results = TrainingResultRepository(store.boxFor(), prefs)
    private val reminders = ReminderScheduler(users, store.boxFor())
    private val network = NetworkRepositoryImpl(
        Retrofit.Builder().baseUrl("http://localhost/").build().create(TeboninApi::class.java), MultilingualCountriesHelper(0))
    private val active = ActiveTrainingRepository(store.boxFor(), store.boxFor(),
        VertigoSeverityRepository(store.boxFor(), results, network, prefs, users), results, users,
        TrainingResultSelector(users, results), prefs)
    /**
     * Every view model made by overview(), kept so that close() can stop their scopes.
     */
    private val viewModels = mutableListOf<OverviewViewModel>()

    private fun overview() = OverviewViewModel(results, users, users, AppEnvironment(app), reminders, active, prefs,
        MultilingualCountriesHelper(0)).also { viewModels += it }

    @After
    fun close() {
        // Each viewModelScope Job is cancelled and joined first, so that no coroutine still reads
        // the boxes when the store is closed and its files deleted.
        runBlocking { viewModels.forEach { it.viewModelScope.coroutineContext[Job]!!.cancelAndJoin() } }
        store.close()
        store.deleteAllFiles()
    }

    @Test
    fun weekChartShowsTodaysStoredResultAndTrainingStaysOpen() {
        users.setDiagnosis(Diagnosis.Chronic)
        val started = Calendar.getInstance().time
        // An aborted result for today's second time slot.
        results.saveTrainingResults(TrainingResult(exerciseStartedAt = started, timeSlot = TimeSlot.SECOND,
            resultState = ResultState.ABORTED))

        val viewModel = overview()
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms, for up to 5 s, until the chart is no longer EMPTY.
        while (viewModel.diagnosisLiveData.get() == ExerciseHistoryItem.EMPTY && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertEquals(listOf(TrainingResultEntry(TimeSlot.SECOND, ResultState.ABORTED, started)),
            viewModel.diagnosisLiveData.get()!!.entries)
        // The stored aborted result still leaves emptyState true.
        assertEquals(true, viewModel.emptyState.get())
    }

    @Test
    fun textsGreetByTimeOfDayUntilTheDailyMaximum() {
        val viewModel = overview()
        // Today at 18:30.
        val evening = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 18); set(Calendar.MINUTE, 30) }.time

        // With 1 of 3 trainings done, the first text names the next time and the second greets by
        // time of day. At 3 of 3 the second text says training is done and the time no longer
        // appears.
        assertEquals("Next training: 18:30" to "Hello, it is Good evening", viewModel.formatTimeRange(1, evening, 3))
        val done = viewModel.formatTimeRange(3, evening, 3)
        assertEquals("Enough training for today", done.second)
        assertFalse(done.first.contains("18:30"))
    }

    /**
     * Runs checkAndNavigate and hands the resulting intention a Navigator proxy. The proxy records
     * the action id of the NavDirections passed to navigate and returns null for every call, so
     * the result is 0 if navigate is never called.
     */
    private fun startTarget(viewModel: OverviewViewModel): Int {
        var target = 0
        val navigator = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Navigator::class.java)) { _, method: java.lang.reflect.Method, args: Array<Any?>? ->
            if (method.name == "navigate") target = (args!![0] as androidx.navigation.NavDirections).actionId
            null
        } as Navigator
        viewModel.checkAndNavigate()
        viewModel.commonIntentions.value!!.handle(navigator)
        return target
    }

    @Test
    fun startOpensANewSessionUntilACaseHasAResultThenTheSecondOnboardingFirst() {
        users.setDiagnosis(Diagnosis.DiagnosisCase(Diagnosis.DiagnosisCase.Side.LEFT))
        // With a left-side case and no stored result, start opens a new session; once any result
        // exists, it goes to the reminder screen instead.
        assertEquals(de.ji.schwabe.tebonin.R.id.action_progressFragment_to_newSession, startTarget(overview()))

        results.saveTrainingResults(TrainingResult())
        assertEquals(de.ji.schwabe.tebonin.R.id.reminderFragment, startTarget(overview()))
    }
}
