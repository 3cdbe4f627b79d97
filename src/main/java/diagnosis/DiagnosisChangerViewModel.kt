package diagnosis

import androidx.databinding.ObservableBoolean
import dialog.DialogHelper
import app.preferences.MaintenancePreferences
import app.repository.ActiveTrainingRepository
import app.repository.RepetitionsHolder
import app.repository.TrainingResultRepository
import app.repository.UserInformationRepository
import app.resources.ResourceProvider
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.Diagnosis
import list.ListItem

/**
 * The diagnosis changer (its list binding names it dialog.DialogHelper): one check row per
 * diagnosis, the stored one checked; a tap stores the new diagnosis and goes back.
 */
class DiagnosisChangerViewModel(
    val userInformationRepository: UserInformationRepository,
    val activeTrainingRepository: ActiveTrainingRepository,
    val flagStore: MaintenancePreferences,
    val resourceProvider: ResourceProvider,
    val trainingResultRepository: TrainingResultRepository,
    val repetitionsHolder: RepetitionsHolder,
) : DialogHelper() {
    private val diagnoses = listOf(Diagnosis.Acute, Diagnosis.Chronic) +
        Diagnosis.DiagnosisCase.Side.values().map { Diagnosis.DiagnosisCase(it) }

    init {
        items = diagnoses.map { diagnosis ->
            ListItem(
                if (diagnosis is Diagnosis.DiagnosisCase) diagnosis.side.optionText else diagnosis.stringRes,
                ObservableBoolean(diagnosis == userInformationRepository.getLatestDiagnosis()),
                { select(diagnosis) })
        }
    }

    fun select(diagnosis: Diagnosis) {
        userInformationRepository.setDiagnosis(diagnosis)
        items.forEachIndexed { index, item -> item.showIcon.set(diagnoses[index] == diagnosis) }
        popBack()
    }
}
