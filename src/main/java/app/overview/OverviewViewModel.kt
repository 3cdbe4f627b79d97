/*
 * Backs an overview screen with data-binding observables that its init fills from two coroutines
 * on the IO dispatcher. One copies the slot count from the user's diagnosis flag into flags. The
 * other rebuilds the week's history item and the empty-state flag whenever the calendar day
 * changes or the stored results for the week change. formatTimeRange turns a slot count and a time
 * into the next-session line and a greeting. checkAndNavigate chooses between a login dialog, the
 * reminder screen and a new session from stored preferences, results and diagnosis.
 */
package app.overview

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.ui2.ButtonAction
import util.formatTime
import app.ui2.isSameDay
import app.ui2.tickerFlow
import app.ui2.toCalendar
import app.base.BaseViewModel
import history.ExerciseHistoryItem
import history.TrainingResultEntry
import app.preferences.MaintenancePreferences
import app.repository.ActiveTrainingRepository
import app.repository.DiagnosisRepository
import app.repository.ReminderScheduler
import app.repository.TrainingResultRepository
import app.repository.UserInformationRepository
import app.resources.ResourceProvider
import exercise.TimeSlot
import app.support.MultilingualCountriesHelper
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.exercise.TrainingResultInfo
import report.TimePeriod
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class OverviewViewModel(
    val trainingResultRepository: TrainingResultRepository,
    val userInformationRepository: UserInformationRepository,
    val diagnosisRepository: DiagnosisRepository,
    val resourceProvider: ResourceProvider,
    val timeSlotRepository: ReminderScheduler,
    val exerciseSetRepository: ActiveTrainingRepository,
    val flagStore: MaintenancePreferences,
    private val multilingualCountriesHelper: MultilingualCountriesHelper
):BaseViewModel() {
    @JvmField
    val diagnosisLiveData: ObservableField<ExerciseHistoryItem> = ObservableField(ExerciseHistoryItem.EMPTY)
    @JvmField
    val dateLiveData :ObservableField<Date> =  ObservableField<Date>()
    @JvmField
    val flags =ObservableInt(3)
    @JvmField
    val emptyState:ObservableBoolean = ObservableBoolean(true)
    @JvmField
    val titleText = ObservableField<String?>()
    @JvmField
    val subtitleText = ObservableField<String?>()
    @JvmField
    val hintText = ObservableField<String?>()
    init {
        viewModelScope.launch(Dispatchers.IO) {
            userInformationRepository.diagnosisFlagFlow.collect {
                    // A null flag or a null slot count skips the emission, so flags keeps its
                    // previous value instead of being cleared.
                    flags.set(it?.numTimeSlots ?: return@collect)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Emits the current time every minute. The distinctUntilChanged comparator lets a tick
            // through only when its day differs from the last one passed, so the week is
            // re-queried at the first tick after midnight. flatMapLatest then cancels the previous
            // week's observation.
            tickerFlow(TimeUnit.MINUTES)
                .map { Calendar.getInstance() }
                .distinctUntilChanged { old, new -> old.time.isSameDay(new.time) }
                .flatMapLatest { calendar ->
                    val now = calendar.time
                    dateLiveData.set(now)
                    // Computes the bounds of the week that contains now. The same bounds are
                    // paired with every emitted result list, so the history item always shows the
                    // range that was queried.
                    val dateRange: Pair<Calendar, Calendar> = TimePeriod.WEEK.toCalendarRange(now)
                    val minDate = dateRange.first.time
                    val maxDate = dateRange.second.time
                    // Emits ((start, end), results) for the current week
                    trainingResultRepository.observeTrainingResults(minDate, maxDate)
                        .map { results -> Pair(minDate, maxDate) to results }
                }
                .collect{(Dates,exercises)  ->
                    val now = Calendar.getInstance().time
                    // Results of today that belong to the stored index
                    val currentDayTimeSlotCount = exercises.filter {
                        // Counts only results started today whose trainingPlanIndex equals the
                        // value returned by getLastShownTime.
                        it.trainingPlanIndex == flagStore.getLastShownTime() && it.exerciseStartedAt.isSameDay(now)
                    }.size
                    var diagnosis = diagnosisRepository.getLatestDiagnosis()
                    // With no diagnosis or no flag, the limit becomes Int.MAX_VALUE, so emptyState
                    // is always true. With 3 slots, 2 results give true and 3 give false.
                    val slotCount = diagnosis?.diagnosisFlag?.numTimeSlots ?: Int.MAX_VALUE
                    emptyState.set(currentDayTimeSlotCount<slotCount)
                    val trainingsResults = exercises.map {
                        TrainingResultEntry(it.timeSlot, it.resultState, it.exerciseStartedAt)
                    }
                    diagnosisLiveData.set(
                        ExerciseHistoryItem(
                            Dates.first,
                            Dates.second,
                            TimePeriod.WEEK,
                            trainingsResults,
                            locale = multilingualCountriesHelper.currentLocale()
                        )
                    )
                }
        }
    }
    fun formatTimeRange(
        currentTimeSlotCount: Int,
        lastShownTime: Date,
        maxSlots: Int
    ): Pair<String, String> {
        // Example: 3 done of 3 allowed. The next session is then reported at the reminder time of
        // the FIRST slot, together with the daily-maximum text.
        return if (currentTimeSlotCount >= maxSlots) {
            // Case 1: Maximum reached for today
            val startTimeString = formatTime(timeSlotRepository.getReminderTime(TimeSlot.FIRST).time)
            Pair(
                resourceProvider.getFormattedString(R.string.nextSession, startTimeString),
                resourceProvider.getString(R.string.dailyMaximumReached)
            )
        } else {
            // Case 2: Session available
            val calendar = lastShownTime.toCalendar()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)

            // The greeting follows the hour of lastShownTime, not the current clock. 11:59 gives
            // morning, 12:00 gives afternoon, and 17:00 or later gives evening.
            val timeOfDay = when {
                hour < 12 -> R.string.greeting_morning
                hour < 17 -> R.string.greeting_afternoon
                else -> R.string.greeting_evening
            }
            val timeString = resourceProvider.getString(timeOfDay)

            Pair(
                resourceProvider.getFormattedString(R.string.nextSession, formatTime(lastShownTime)),
                resourceProvider.getFormattedString(R.string.greetings, timeString)
            )
        }
    }
    fun checkAndNavigate() {
        val resourceProvider = resourceProvider
        val flagStore = flagStore
        val profile = flagStore.getProfile()
        // A stored profile always ends in the dialog and never navigates. Only the login button
        // clears the profile. Cancel does nothing, so the dialog appears again on the next call.
        if (profile != null) {
            val message = resourceProvider.getString(R.string.login_required_message)

            val positive = ButtonAction(
                text = resourceProvider.getString(R.string.login),
                action = { flagStore.setProfile(null) }
            )
            val negative = ButtonAction(
                text = resourceProvider.getString(R.string.cancel),
                action = {}
            )

            showDialog(
                message = message,
                positive = positive,
                negative = negative
            )
            return
        }

        if (!flagStore.isSessionValid()) {
            // Fetches at most one result (offset 0, limit 1) whose completion time is greater than
            // 1. The query runs on the calling thread.
            val firstResults = trainingResultRepository.trainingResultBox.query().apply {
                greater(TrainingResultInfo.completionTimeProperty, 1)
            }.build().find(0, 1)
            // With an invalid session, the reminder screen opens if any such result exists or the
            // diagnosis is not a DiagnosisCase. Otherwise control falls through to the new-session
            // action.
            if (firstResults.isNotEmpty() || diagnosisRepository.getDiagnosis() !is Diagnosis.DiagnosisCase) {
                navigate(
                    ActionOnlyNavDirections(
                        R.id.reminderFragment
                    )
                )
                return
            }
        }

        navigate(
            ActionOnlyNavDirections(R.id.action_progressFragment_to_newSession)
        )
    }
}
