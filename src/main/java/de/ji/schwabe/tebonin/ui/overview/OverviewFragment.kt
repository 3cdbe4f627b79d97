/*
 * Chooses the subtitle, title and hint texts of the overview screen each time it starts. The
 * inputs are the diagnosis, today's training count, the reminder time of each TimeSlot, the active
 * exercise set and stored flags, all reached through OverviewViewModel. onStart runs a chain of
 * checks in a fixed order; the first that matches writes the observable texts and returns, so
 * moving a check changes which message wins. Texts a branch does not set keep their earlier value.
 * The options menu opens the information menu through the view model's navigate.
 */
package de.ji.schwabe.tebonin.ui.overview

import android.view.MenuItem
import androidx.navigation.ActionOnlyNavDirections
import app.ui.binding.ButtonBindingBase
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.DiagnosisFlag
import app.helper.ViewModelBindingFragment
import exercise.TimeSlot
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.overview.OverviewViewModel
import util.clearSecondsAndMillis
import util.formatTime
import util.toCalendar
import java.util.Calendar

class OverviewFragment : ViewModelBindingFragment<ButtonBindingBase, OverviewViewModel>() {
    override val layoutRes = R.layout.fragment_overview

    /**
     * Rebuilt on every call. menuRes adds the overview menu, whose information item
     * onOptionsItemSelected handles.
     */
    override fun getScreenConfig(): ScreenConfig {
        return ScreenConfig(
            statusBarColor = R.color.brand_light_orange,
            isLoading = false,
            toolbarConfig = ToolbarConfig(
                title = getString(R.string.overview_title),
                backAction = BackAction.MENU,
                menuRes = R.menu.menu_overview,
            ),
        )
    }

    override fun onStart() {
        super.onStart()
        // getBoolean gives false for an absent key, and a missing bundle also gives false, so only
        // an explicit true enters the completed-exercise branch below.
        val wasPreviousStepValid = arguments?.getBoolean("DID_COMPLETE_EXERCISE") ?: false
        val flagStore = viewModel.flagStore
        val exerciseSetRepository = viewModel.exerciseSetRepository
        val timeSlotRepository = viewModel.timeSlotRepository
        val subtitleText = viewModel.subtitleText
        val titleText = viewModel.titleText
        val hintText = viewModel.hintText
        val resourceProvider = viewModel.resourceProvider
        val diagnosis = viewModel.diagnosisRepository.getDiagnosis()
        val now = Calendar.getInstance().time
        val trainingResultRepository = viewModel.trainingResultRepository
        // Counts trainings for the day of the current time. It is compared with numTimeSlots, the
        // number of slots the diagnosis flag gives per day; for example, 2 against 3 means one
        // slot is still open.
        val numTrainingsToDo = trainingResultRepository.countTrainingsOnDay(
            Calendar.getInstance().time
        ).toInt()
        val numTimeSlots = diagnosis.diagnosisFlag.numTimeSlots
        val numTrainingDays =
            trainingResultRepository.countTrainingDays()
        // True only for BENIGN_VERTIGO_BOTH with exactly one training day counted; zero, or two or
        // more days, give false.
        val isBenignBothAndOneTrainingDayDone = diagnosis.diagnosisFlag ==
            DiagnosisFlag.BENIGN_VERTIGO_BOTH &&
            numTrainingDays == 1

        // If the user did complete last steps
        if (wasPreviousStepValid) {
            // For a DiagnosisCase this branch sets the texts and returns, so the checks below do
            // not overwrite them.
            if (diagnosis is Diagnosis.DiagnosisCase) {
                subtitleText.set(
                    resourceProvider.getString(R.string.container_exercise_subtitle),
                )
                // At or above the slot count, for example 3 of 3, the day counts as finished and
                // the hint switches to running_health.
                if (numTrainingsToDo >= numTimeSlots) {
                    titleText.set(
                        resourceProvider.getString(
                            R.string.container_exercise_done
                        )
                    )
                    hintText.set(
                        resourceProvider.getString(
                            R.string.running_health,
                        )
                    )
                } else {
                    // The SECOND slot's reminder is used here whichever slot comes next; for
                    // example, with 1 of 3 done and that reminder at 14:00, a start at 12:00 takes
                    // the before branch.
                    val nextReminderEarliest =
                        timeSlotRepository.getReminderTime(
                            TimeSlot.SECOND,
                        )
                    // Before that reminder, the title either reports the benign right side as done
                    // or names the reminder time as formatted by formatTime, while the subtitle
                    // stays the exercise subtitle.
                    if (now.before(nextReminderEarliest.time)) {
                        titleText.set(
                            if (isBenignBothAndOneTrainingDayDone)
                                resourceProvider.getString(
                                    R.string.overview_benign_right_done
                                )
                            else
                                resourceProvider.getFormattedString(
                                    R.string.overview_probably_no_rotation_training,
                                    formatTime(nextReminderEarliest.time)
                                )
                        )
                    } else {
                        // From the SECOND reminder on, the benign-both case changes only its
                        // title, while all other cases also replace the subtitle with the current
                        // rotation text.
                        with(resourceProvider) {
                            if (isBenignBothAndOneTrainingDayDone) {
                                titleText.set(
                                    getString(R.string.overview_benign_right_done)
                                )
                            } else {
                                subtitleText.set(
                                    getString(R.string.overview_benign_current_rotation)
                                )
                                titleText.set(
                                    getString(
                                        R.string.overview_training_absolution
                                    )
                                )
                            }
                        }
                    }
                    hintText.set(
                        resourceProvider.getString(
                            R.string.running_come_back_later
                        )
                    )
                }
                return
            }
        }

        // Reached when no completed exercise was passed or the diagnosis is not a DiagnosisCase.
        // Only an exact match ends here, for example 3 of 3; a higher count falls through, and
        // subtitleText is not touched.
        if (numTrainingsToDo == numTimeSlots) {
            titleText.set(
                resourceProvider.getString(R.string.container_exercise_done)
            )
            hintText.set(
                resourceProvider.getString(R.string.running_come_back_later)
            )
            return
        }

        // The time slot of this summary selects which reminder nextReminderTime holds, and its
        // text is used by time-travel mode.
        val nextTrainingSession = exerciseSetRepository.getOrCreateSummary()

        val nextTrainingSlot = nextTrainingSession.timeSlot
        val nextReminderTime =
            timeSlotRepository.getReminderTime(nextTrainingSlot).time
        // The reminder of the next slot lies before the current hour and minute while no exercise set is active.
        val isTimeTravelMode =
            if (numTrainingsToDo < numTimeSlots && exerciseSetRepository.getActiveSummary() == null) {
                // Only hour and minute are compared, not the date. Examples against a clock of
                // 09:10: a reminder at 09:05 gives true through the minute check, 09:30 gives
                // false, and 08:45 gives true by the hour alone.
                val reminderCalendar = toCalendar(nextReminderTime)
                clearSecondsAndMillis(reminderCalendar)
                // The hour is compared first; the minute decides only when the hours are equal.
                if (reminderCalendar.get(Calendar.HOUR_OF_DAY) < Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                    true
                } else if (reminderCalendar.get(Calendar.HOUR_OF_DAY) == Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
                    val reminderMinuteCalendar = toCalendar(nextReminderTime)
                    clearSecondsAndMillis(reminderMinuteCalendar)
                    reminderMinuteCalendar.get(Calendar.MINUTE) < Calendar.getInstance().get(Calendar.MINUTE)
                } else {
                    false
                }
            } else {
                // With today's count at or above numTimeSlots, or while an exercise set is active,
                // the mode stays off.
                false
            }

        // Checked before the profile and time-travel checks, so whenever execution gets here an
        // invalid session or the benign-both one-day case shows the next left/right training text.
        if (isBenignBothAndOneTrainingDayDone || !flagStore.isSessionValid()) {
            hintText.set(
                resourceProvider.getString(
                    R.string.running_come_back_later
                )
            )
            subtitleText.set(
                resourceProvider.getString(
                    R.string.overview_next_training_subtitle
                )
            )
            titleText.set(
                resourceProvider.getString(
                    R.string.overview_next_training_next_left_right
                )
            )
            return
        }

        // Any stored profile takes precedence over time-travel mode and the diagnosis-based texts
        // below. The title is cleared to an empty string.
        val profile = flagStore.getProfile()
        if (profile != null) {
            subtitleText.set(
                resourceProvider.getString(
                    R.string.overview_benign_current_rotation
                )
            )
            titleText.set("")
            hintText.set(
                resourceProvider.getString(
                    R.string.running_health
                )
            )
            return
        }

        if (isTimeTravelMode) {
            val subtitle = resourceProvider.getString(R.string.overview_benign_current_rotation)
            subtitleText.set(subtitle)
            // The title is formatted with nextTrainingSession.getText(), so it names the pending
            // summary rather than a clock time.
            val title = resourceProvider.getFormattedString(
                R.string.overview_time_travel_mode,
                nextTrainingSession.getText()
            )
            titleText.set(title)
            val hint = resourceProvider.getString(R.string.running_come_back_later)
            hintText.set(hint)
            return
        }

        // Chronic and Acute diagnoses get slot-by-slot handling. Every other diagnosis skips to
        // the generic formatTimeRange texts at the end.
        if (diagnosis is Diagnosis.Chronic ||
            diagnosis is Diagnosis.Acute
        ) {
            val firstReminderTime = timeSlotRepository.getReminderTime(TimeSlot.FIRST).time
            val secondReminderTime = timeSlotRepository.getReminderTime(TimeSlot.SECOND).time
            val thirdReminderTime = timeSlotRepository.getReminderTime(TimeSlot.THIRD).time
            // Shadows the outer now with a fresh clock reading. Date comparison operators use
            // compareTo, so the nested checks amount to now being at or after all three reminders.
            val now = Calendar.getInstance().time
            if (now >= firstReminderTime) {
                if (now >= secondReminderTime) {
                    if (now >= thirdReminderTime) {
                        // All reminder times of the day have passed.
                        subtitleText.set(
                            resourceProvider.getString(
                                R.string.overview_benign_current_rotation
                            )
                        )
                        titleText.set(
                            resourceProvider.getString(
                                R.string.overview_training_absolution
                            )
                        )
                        val hint = resourceProvider.getString(
                            R.string.overview_benign_next_training
                        )
                        hintText.set(hint)
                        return
                    }
                }
            }

            // Before the next slot's reminder, with no active set, formatTimeRange builds the
            // subtitle (first) and title (second) from today's count, that reminder and the slot
            // count. With an active set, the absolution texts are shown instead.
            if (now.before(nextReminderTime)) {
                if (exerciseSetRepository.getActiveSummary() == null) {
                    val actionCommand = viewModel.formatTimeRange(
                        numTrainingsToDo,
                        nextReminderTime,
                        numTimeSlots
                    )
                    subtitleText.set(actionCommand.first)
                    titleText.set(actionCommand.second)
                    hintText.set(
                        resourceProvider.getString(
                            R.string.running_come_back_later
                        )
                    )
                    return
                }
                with(resourceProvider) {
                    subtitleText.set(
                        getString(
                            R.string.overview_benign_current_rotation
                        )
                    )
                    titleText.set(
                        getString(
                            R.string.overview_training_absolution
                        )
                    )
                    hintText.set(
                        getString(
                            R.string.overview_benign_next_training
                        )
                    )
                }
                return
            }

            // From here on, now is at or after the next slot's reminder. The following slot is
            // found by ordinal, falling back to THIRD when getOrNull runs past the end of
            // TimeSlot.values(). For example, FIRST moves to SECOND, and if now is already past
            // SECOND's reminder it moves on to THIRD.
            TimeSlot.values().let {
                val currentTrainingSetSlot = nextTrainingSession.timeSlot
                val nextTrainingSet: TimeSlot =
                    it.getOrNull(currentTrainingSetSlot.ordinal + 1) ?: TimeSlot.THIRD
                var nextReminder = timeSlotRepository.getReminderTime(nextTrainingSet).time
                if (now.after(nextReminder)) {
                    val nextAfterNextTrainingSet: TimeSlot =
                        it.getOrNull(nextTrainingSet.ordinal + 1) ?: TimeSlot.THIRD
                    nextReminder = timeSlotRepository.getReminderTime(
                        nextAfterNextTrainingSet
                    ).time
                    // If now is not before this later reminder, this branch sets no text.
                    if (now.before(nextReminder)) {
                        // Here an active set leads to formatTimeRange texts and no active set
                        // leads to the absolution texts, the reverse of the check before the slot
                        // lookup.
                        if (exerciseSetRepository.getActiveSummary() != null) {
                            val actionCommand =
                                viewModel.formatTimeRange(
                                    numTrainingsToDo,
                                    nextReminder,
                                    numTimeSlots,

                                    )
                            subtitleText.set(actionCommand.first)
                            titleText.set(actionCommand.second)
                            hintText.set(
                                resourceProvider.getString(
                                    R.string.running_come_back_later
                                )
                            )
                        } else {
                            with(resourceProvider) {
                                subtitleText.set(
                                    getString(
                                        R.string.overview_benign_current_rotation
                                    )
                                )
                                titleText.set(
                                    getString(
                                        R.string.overview_training_absolution
                                    )
                                )
                                hintText.set(
                                    getString(
                                        R.string.overview_benign_next_training
                                    )
                                )
                            }
                        }
                    }
                } else {
                    val actionCommand = viewModel.formatTimeRange(
                        numTrainingsToDo,
                        nextReminder,
                        numTimeSlots
                    )
                    subtitleText.set(actionCommand.first)
                    titleText.set(actionCommand.second)
                    hintText.set(
                        resourceProvider.getString(
                            R.string.running_come_back_later
                        )
                    )
                }

                // This check runs whatever the branch above did and sets all three texts again, so
                // the values left after onStart come from here. The branch above still matters
                // because it may have moved nextReminder one slot further.
                if (exerciseSetRepository.getActiveSummary() == null) {
                    val actionCommand = viewModel.formatTimeRange(
                        numTrainingsToDo,
                        nextReminder,
                        numTimeSlots
                    )
                    subtitleText.set(actionCommand.first)
                    titleText.set(actionCommand.second)
                    hintText.set(
                        resourceProvider.getString(
                            R.string.running_come_back_later
                        )
                    )
                } else {
                    with(resourceProvider) {
                        subtitleText.set(
                            getString(
                                R.string.overview_benign_current_rotation
                            )
                        )
                        titleText.set(
                            getString(
                                R.string.overview_training_absolution
                            )
                        )
                        hintText.set(
                            getString(
                                R.string.overview_benign_next_training
                            )
                        )
                    }
                }
                return
            }
        }

        // For every diagnosis that is neither Chronic nor Acute and passed the earlier checks:
        // formatTimeRange with the next slot's reminder, with running_health as the hint instead
        // of come-back-later.
        val actionCommand = viewModel.formatTimeRange(
            numTrainingsToDo,
            nextReminderTime,
            numTimeSlots
        )
        subtitleText.set(actionCommand.first)
        titleText.set(actionCommand.second)
        hintText.set(
            resourceProvider.getString(
                R.string.running_health
            )
        )
    }

    /**
     * Consumes only the information item, by navigating to the info menu action and returning
     * true. Other items return false without calling super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_information_menu_item -> {
                val action = ActionOnlyNavDirections(R.id.action_infoMenuFragment)
                viewModel.navigate(action)
                true
            }
            else -> false
        }
    }
}
