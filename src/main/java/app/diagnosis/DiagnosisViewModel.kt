/*
 * Exposes the latest diagnosis and the user data as observable fields for data binding. Any change
 * to the diagnosis field clears the loading flag, and the diagnosis is read from the repository
 * once, during construction.
 */
package app.diagnosis

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseViewModel
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.UserData
import app.repository.UserInformationRepository
import app.resources.ResourceProvider

class DiagnosisViewModel(userInformationRepository: UserInformationRepository, @JvmField val resourceProvider: ResourceProvider) :
    BaseViewModel() {
    @JvmField
    val userData = ObservableField<UserData>()

    @JvmField
    val diagnosis: ObservableField<Diagnosis> = ObservableField<Diagnosis>().apply {
        // ObservableField notifies only when the new value differs from the old one, so a null
        // latest diagnosis fires no callback and loading keeps its initial false.
        addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val current = this@apply.get()
                loading.set(false)
            }
        })
    }

    @JvmField
    val loading = ObservableBoolean(false)

    init {
        // Set only after loading exists, because the callback above touches it
        diagnosis.set(userInformationRepository.getLatestDiagnosis())
    }
}
