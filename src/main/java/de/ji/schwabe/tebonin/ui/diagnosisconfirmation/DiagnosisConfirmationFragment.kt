/*
 * Shows the diagnosis confirmation screen. When the view is ready, it fills the view model's
 * diagnosis and user data from the arguments bundle through DiagnosisConfirmationStore.
 */
package de.ji.schwabe.tebonin.ui.diagnosisconfirmation

import app.diagnosis.confirmation.DiagnosisConfirmationStore
import app.diagnosis.confirmation.DiagnosisConfirmationViewModel
import app.helper.ViewModelBindingFragment
import app.nav.ScreenConfig
import app.ui.binding.ButtonsBinding
import de.ji.schwabe.tebonin.R

class DiagnosisConfirmationFragment :
    ViewModelBindingFragment<ButtonsBinding, DiagnosisConfirmationViewModel>() {
    /**
     * The default ScreenConfig is built on the first getScreenConfig call and then reused, so
     * every later call returns the same instance.
     */
    private val config: ScreenConfig by lazy {
        ScreenConfig()
    }
    override fun getScreenConfig(): ScreenConfig = config
    override val layoutId: Int = R.layout.fragment_diagnosis_confirmation
    override fun onViewReady() {
        // DiagnosisConfirmationStore.from(requireArguments()) is called once per field; both values
        // are read from the store at view setup.
        viewModel.diagnosis.set(DiagnosisConfirmationStore.from(requireArguments()).diagnosis)
        // userData is set after diagnosis. Both calls require the fragment to have an arguments
        // bundle.
        viewModel.userData.set(DiagnosisConfirmationStore.from(requireArguments()).userData)
    }
}
