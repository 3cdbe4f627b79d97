/*
 * Keeps the report screen's observables in step with the selected period. A change of selection
 * reloads, and each load collects that period's training results and recomputes the chart data,
 * the rating summary and the per-result counts. The selection starts at today, spanning a month
 * for a chronic diagnosis and a week otherwise. previousSelection and nextSelection only compute
 * neighbouring selections for the caller to set.
 */
package report

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.pdf.PdfExporterHelper
import app.repository.TrainingResultRepository
import app.repository.UserInformationRepository
import app.repository.VertigoSeverityRepository
import app.resources.ResourceProvider
import complaint.ComplaintLevelData
import de.ji.schwabe.tebonin.model.Diagnosis
import exercise.ResultState
import history.ExerciseHistoryItem
import history.TrainingResultEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

/**
 * The report screen: the selected week (or month, for a chronic diagnosis), its trainings and
 * vertigo ratings, the counts per result, and the PDF export (ReportActivityBinding).
 */
class ReportViewModel(
    private val trainingResultRepository: TrainingResultRepository,
    private val vertigoSeverityRepository: VertigoSeverityRepository,
    @JvmField val pdfExporter: PdfExporterHelper,
    @JvmField val resourceProvider: ResourceProvider,
    userInformationRepository: UserInformationRepository
) : BaseViewModel() {

    /**
     * Read once, so later diagnoses change neither the default period nor the slot count.
     */
    private val diagnosis = userInformationRepository.getLatestDiagnosis()

    @JvmField
    val selection = ObservableField(
        TimeSelection(Date(), if (diagnosis is Diagnosis.Chronic) TimePeriod.MONTH else TimePeriod.WEEK)
    )

    @JvmField
    val chartData = ObservableField(ExerciseHistoryItem.EMPTY)

    @JvmField
    val summary = ObservableField(ComplaintLevelData.EMPTY)

    /** True when the selected period holds trainings; else the empty state shows. */
    @JvmField
    val bindingEvents = ObservableBoolean()

    @JvmField
    val skippedCount = ObservableField<String>()

    @JvmField
    val abortedCount = ObservableField<String>()

    @JvmField
    val completedCount = ObservableField<String>()

    /**
     * Falls back to 3 slots when there is no diagnosis or it has no flag.
     */
    @JvmField
    val timeSlots = ObservableInt(diagnosis?.diagnosisFlag?.numTimeSlots ?: 3)

    private var loading: Job? = null

    init {
        // Fires on each change of selection, so storing a new TimeSelection triggers load with no
        // further call.
        selection.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = load()
        })
        // The first load runs here because registering the callback does not fire it.
        load()
    }

    fun previousSelection() = moveSelection(-1)

    fun nextSelection() = moveSelection(1)

    /**
     * Returns a shifted copy but does not store it, so nothing reloads until the caller sets it
     * into selection. Calendar.add keeps the day in range: 31 January plus one month gives the
     * last day of February.
     */
    private fun moveSelection(step: Int): TimeSelection {
        val current = selection.get()!!
        val calendar = Calendar.getInstance()
        calendar.time = current.date
        calendar.add(if (current.timeRange == TimePeriod.WEEK) Calendar.WEEK_OF_YEAR else Calendar.MONTH, step)
        return current.copy(date = calendar.time)
    }

    /** Follows the stored results of the selected period. */
    private fun load() {
        val current = selection.get()!!
        val (start, end) = current.timeRange.toCalendarRange(current.date)
        // Cancelling first stops the previous period's collector, so an older flow cannot
        // overwrite the fields after the selection has moved.
        loading?.cancel()
        loading = viewModelScope.launch(Dispatchers.IO) {
            // Each emission re-reads all vertigo ratings from the box and keeps those inside the
            // inclusive start-to-end range, oldest first; ratings are read only when the results
            // flow emits.
            trainingResultRepository.observeTrainingResults(start.time, end.time).collect { results ->
                val ratings = vertigoSeverityRepository.vertigoSeverityRecordBox.all
                    .filter { it.creationDate >= start.time && it.creationDate <= end.time }
                    .sortedBy { it.creationDate }
                summary.set(ComplaintLevelData(ratings.map { ComplaintLevelData.Entry(it.creationDate, it.severityLevel) }, start.time, end.time))
                chartData.set(
                    ExerciseHistoryItem(start.time, end.time, current.timeRange,
                        results.map { TrainingResultEntry(it.timeSlot, it.resultState, it.exerciseStartedAt) })
                )
                // Counts are stored as strings; for example, two completed results give "2".
                completedCount.set(results.count { it.resultState == ResultState.COMPLETED }.toString())
                abortedCount.set(results.count { it.resultState == ResultState.ABORTED }.toString())
                skippedCount.set(results.count { it.resultState == ResultState.SKIPPED }.toString())
                bindingEvents.set(results.isNotEmpty())
            }
        }
    }
}
