/*
 * Builds the check rows once in init by comparing each option with the stored diagnosis. A tap
 * runs select(), which does four things in order: it saves any active session as aborted, stores
 * the new diagnosis, schedules an alarm for every available slot, and then navigates away. The
 * rows and the diagnoses list are kept in step by index, so a row's position always means the same
 * diagnosis.
 */
package diagnosis

import androidx.databinding.ObservableBoolean
import dialog.DialogHelper
import app.alarm.AlarmScheduler
import app.exercise.session.ExerciseRepos
import app.exercise.session.ExerciseSessionState
import app.exercise.session.TrainingResultSaver
import app.preferences.MaintenancePreferences
import app.repository.ActiveTrainingRepository
import app.repository.RepetitionsHolder
import app.repository.TrainingResultRepository
import app.repository.UserInformationRepository
import app.resources.ResourceProvider
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.Diagnosis
import exercise.ResultState
import list.ListItem

/**
 * The diagnosis changer (its list binding names it dialog.DialogHelper): one check row per
 * diagnosis, the stored one checked. A tap on another stores it, ends the session planned for the
 * old one, schedules the new one's reminder slots and goes on to the download screen, which uploads
 * the diagnosis and fetches its media where they are missing.
 */
class DiagnosisChangerViewModel(
    val userInformationRepository: UserInformationRepository,
    val activeTrainingRepository: ActiveTrainingRepository,
    val flagStore: MaintenancePreferences,
    val resourceProvider: ResourceProvider,
    val trainingResultRepository: TrainingResultRepository,
    val repetitionsHolder: RepetitionsHolder,
    val alarmScheduler: AlarmScheduler,
) : DialogHelper() {
    /**
     * Two fixed diagnoses come first, then one DiagnosisCase per Side value in enum order. Items
     * is mapped from this list, so both lists have the same length and order.
     */
    private val diagnoses = listOf(Diagnosis.Acute, Diagnosis.Chronic) +
        Diagnosis.DiagnosisCase.Side.values().map { Diagnosis.DiagnosisCase(it) }

    init {
        // A row starts checked only if its diagnosis equals the stored one; if none is stored or
        // none matches, no row is checked. Each click lambda captures its own diagnosis.
        items = diagnoses.map { diagnosis ->
            ListItem(
                if (diagnosis is Diagnosis.DiagnosisCase) diagnosis.side.optionText else diagnosis.stringRes,
                ObservableBoolean(diagnosis == userInformationRepository.getLatestDiagnosis()),
                { select(diagnosis) })
        }
    }

    fun select(diagnosis: Diagnosis) {
        // Picking the diagnosis already stored changes nothing and only closes the dialog.
        if (diagnosis == userInformationRepository.getLatestDiagnosis()) return popBack()
        // A session under way was planned for the old diagnosis: it ends aborted, as a stale one does.
        activeTrainingRepository.activeSummary?.let {
            // The session is saved as Resting with its own exercises, and this happens before the
            // stored diagnosis is replaced.
            TrainingResultSaver.saveTrainingResult(ExerciseRepos(trainingResultRepository, activeTrainingRepository), it,
                ExerciseSessionState.Resting(it.exercises), ResultState.ABORTED)
        }
        userInformationRepository.setDiagnosis(diagnosis)
        // Every slot the repository reports as available gets one alarm, scheduled after the new
        // diagnosis is stored.
        alarmScheduler.timeSlotRepository.getAvailableTimeSlots().forEach(alarmScheduler::scheduleAlarm)
        // Moves the check mark by index, which relies on items and diagnoses having the same
        // order.
        items.forEachIndexed { index, item -> item.showIcon.set(diagnoses[index] == diagnosis) }
        // As the start does for a diagnosis whose media are missing. The whole back stack goes, and
        // with it the training flow that still holds the old session.
        navigate(R.id.downloadFragment, singleTop = true)
    }
}
