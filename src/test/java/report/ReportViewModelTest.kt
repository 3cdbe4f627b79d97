/*
 * Exercises the report view model against a real object store and real repositories, and for the
 * empty state and export against the inflated report layout. Results are seeded at chosen ages
 * through save, and viewModel builds the model. awaitCounts pumps the main looper until the counts
 * arrive, because they come from a store query off the main thread. Every model created is
 * remembered so that close can cancel its scope before the store it queries is closed and deleted.
 * Binding needs a hand-written data binder mapper installed through reflection, which close
 * removes again.
 */
package report

import android.app.Application
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.content.FileProvider
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.ContainerBinding
import org.robolectric.util.ReflectionHelpers
import app.nav.Navigator
import app.pdf.ShadowPdfDocument
import app.ui.binding.ReportActivityBinding
import de.ji.schwabe.tebonin.BR
import de.ji.schwabe.tebonin.R
import org.junit.Assert.assertTrue
import java.io.File
import java.lang.reflect.Proxy
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.diagnosis2.TrainingResultSelector
import app.networking.TeboninApi
import app.pdf.PdfExporterHelper
import app.platform.AppEnvironment
import app.preferences.PreferenceStore
import app.repository.NetworkRepositoryImpl
import app.repository.TrainingResultRepository
import app.repository.UserInformationRepository
import app.repository.VertigoSeverityRepository
import app.support.MultilingualCountriesHelper
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.MyObjectBox
import de.ji.schwabe.tebonin.model.exercise.TrainingResult
import exercise.ResultState
import io.objectbox.kotlin.boxFor
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.util.Calendar

/** The report screen's view model on the app's store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReportViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val store = MyObjectBox.builder().androidContext(app).build()
    private val prefs = PreferenceStore(app.getSharedPreferences("prefs", Context.MODE_PRIVATE))
    private val users = UserInformationRepository(store.boxFor(), store.boxFor())
    private val results = TrainingResultRepository(store.boxFor(), prefs)
    private val severity = VertigoSeverityRepository(store.boxFor(), results,
        NetworkRepositoryImpl(Retrofit.Builder().baseUrl("http://localhost/").build().create(TeboninApi::class.java),
            MultilingualCountriesHelper(0)), prefs, users)

    private val viewModels = mutableListOf<ReportViewModel>()

    @After
    fun close() {
        // Cancelling the scopes first stops queries that would otherwise still run against a store
        // about to be closed.
        viewModels.forEach { it.viewModelScope.cancel() }
        store.close()
        store.deleteAllFiles()
        // Setting the static mappers list back to null drops the mapper that bind installed, so it
        // does not carry into the next test.
        ReflectionHelpers.setStaticField(DataBindingUtil::class.java, "mappers", null)
    }

    /**
     * Subtracts whole calendar days from now and keeps the time of day, so daysAgo(7) is exactly
     * one week before the current moment.
     */
    private fun daysAgo(days: Int) = Calendar.getInstance().apply { add(Calendar.DATE, -days) }.time

    /**
     * The completion and start times are the same moment, daysAgo days before now.
     */
    private fun save(state: ResultState, daysAgo: Int = 0) =
        results.saveTrainingResults(TrainingResult(completionTime = daysAgo(daysAgo), exerciseStartedAt = daysAgo(daysAgo), resultState = state))

    private fun viewModel() = ReportViewModel(results, severity, PdfExporterHelper(app, users), AppEnvironment(app), users).also { viewModels += it }

    /** The results arrive from the store's query on a background thread. */
    private fun ReportViewModel.awaitCounts(): ReportViewModel {
        // Polls up to 100 times, 50 ms apart, so it gives up after about 5 s; it returns the model
        // either way, so a timeout shows up as a failed assertion on a null count.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (completedCount.get() != null) return this
            Thread.sleep(50)
        }
        return this
    }

    @Test
    fun countsTheResultsOfTheSelectedWeek() {
        users.setDiagnosis(Diagnosis.Acute)
        // Three results today and one a week back: with the week selected the counts read 2
        // completed, 1 aborted and 0 skipped, and only the older skipped result lies in the
        // previous week.
        save(ResultState.COMPLETED); save(ResultState.COMPLETED); save(ResultState.ABORTED)
        save(ResultState.SKIPPED, daysAgo = 7)

        val viewModel = viewModel().awaitCounts()

        assertEquals(TimePeriod.WEEK, viewModel.selection.get()!!.timeRange)
        assertEquals(listOf("2", "1", "0"), listOf(viewModel.completedCount.get(), viewModel.abortedCount.get(), viewModel.skippedCount.get()))
        assertEquals(3, viewModel.chartData.get()!!.entries.size)
        assertEquals(true, viewModel.bindingEvents.get())

        // Clearing the count first makes awaitCounts wait for the new selection's query instead of
        // returning at once on the old value.
        viewModel.completedCount.set(null)
        viewModel.selection.set(viewModel.previousSelection())
        viewModel.awaitCounts()

        assertEquals(listOf("0", "0", "1"), listOf(viewModel.completedCount.get(), viewModel.abortedCount.get(), viewModel.skippedCount.get()))
    }

    @Test
    fun chronicDiagnosisReportsMonths() {
        users.setDiagnosis(Diagnosis.Chronic)

        val viewModel = viewModel()
        // Calendar.add rolls over into the next year, so from December this yields January.
        val month = Calendar.getInstance().apply { add(Calendar.MONTH, 1) }.get(Calendar.MONTH)

        assertEquals(TimePeriod.MONTH, viewModel.selection.get()!!.timeRange)
        assertEquals(month, Calendar.getInstance().apply { time = viewModel.nextSelection().date }.get(Calendar.MONTH))
    }

    @Test
    fun withoutResultsTheEmptyStateShows() {
        users.setDiagnosis(Diagnosis.Acute)

        val viewModel = viewModel().awaitCounts()

        assertEquals(false, viewModel.bindingEvents.get())
        // The empty state is checked twice: as the flag on the model, and as the hidden content
        // group once the layout is bound.
        assertEquals(View.GONE, bind(viewModel).groupContent.visibility)
    }

    /** The generated app mapper's entry for the report's empty-state include (that mapper is not built yet). */
    private object EmptyStateMapper : DataBinderMapper() {
        /**
         * Only the empty-state include gets a binding; every other layout, the multi-view form,
         * the tag lookup and the BR names are answered with null or 0.
         */
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) =
            if (layoutId == R.layout.report_empty_state) ContainerBinding(component!!, view) else null
        override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null
        override fun getLayoutId(tag: String) = 0
        override fun convertBrIdToString(id: Int): String? = null
    }

    private fun bind(viewModel: ReportViewModel): ReportActivityBinding {
        // The mapper becomes the only entry of the data binding's static mapper list, so inflating
        // the report's include finds EmptyStateMapper.
        ReflectionHelpers.setStaticField(DataBindingUtil::class.java, "mappers", mutableListOf<DataBinderMapper>(EmptyStateMapper))
        // Inflated under the app theme and bound by hand with an empty binding component, so no
        // activity is needed.
        val binding = ReportActivityBinding(object : DataBindingComponent {},
            LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)).inflate(R.layout.fragment_report, null))
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
        return binding
    }

    @Test
    @Config(shadows = [ShadowPdfDocument::class])
    fun exportWritesThePdfAndOffersItThroughTheChooser() {
        users.setDiagnosis(Diagnosis.Acute)
        save(ResultState.COMPLETED)
        val viewModel = viewModel().awaitCounts()

        bind(viewModel).actionButton.performClick()

        var started: Intent? = null
        // A dynamic proxy implements Navigator: it records the intent passed to startActivity2 and
        // returns null for every call.
        val navigator = Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
            if (method.name == "startActivity2") started = args[0] as Intent
            null
        } as Navigator
        viewModel.commonIntentions.value!!.handle(navigator)
        // single also proves that the export wrote exactly one file into the Reports folder.
        val file = File(app.filesDir, "Reports").listFiles()!!.single()
        val view = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        assertEquals(FileProvider.getUriForFile(app, "com.infoteam.schwindelAppCH.provider", file), view.data)
        assertEquals("application/pdf", view.type)
        val pdf = file.readText()
        // The file is read as text because the header and the page tree are plain: /Count 1 means
        // one page, and a media box of 842 by 595 points is an A4 page in landscape.
        assertTrue(pdf.startsWith("%PDF-") && pdf.contains("/Count 1") && pdf.contains("/MediaBox [0 0 842 595]"))
    }
}
