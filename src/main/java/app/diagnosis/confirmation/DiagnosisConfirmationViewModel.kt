/*
 * Exposes the diagnosis and user data as observable fields for the confirmation layout, plus a
 * tracker and a capsule flag that starts false. titleRes is lazy: its first read needs diagnosis
 * to be set, and its value is kept even if diagnosis changes later.
 */
package app.diagnosis.confirmation

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.preferences.MaintenancePreferences
import app.repository.UserInformationRepository
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.UserData

/**
 * The confirmation screen: on confirm (DiagnosisDetailBinding) the diagnosis and the user data are
 * stored in [repository]; the next screen uploads them.
 */
class DiagnosisConfirmationViewModel(
    @JvmField val repository: UserInformationRepository,
    userInformationRepository: UserInformationRepository,
    flagStore: MaintenancePreferences
) : BaseViewModel() {

    /**
     * Stays empty until the screen sets it; titleRes's first read throws through !! while it is
     * null.
     */
    @JvmField
    val diagnosis = ObservableField<Diagnosis>()

    @JvmField
    val userData = ObservableField<UserData>()

    @JvmField
    val showKapseln = ObservableBoolean(false)

    @JvmField
    val tracking = DiagnosisTracking(flagStore)

    /** The confirmed diagnosis' name, read once the arguments are set. */
    @JvmField
    val titleRes: Lazy<Int> = lazy { diagnosis.get()!!.stringRes }
}
