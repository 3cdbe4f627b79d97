/*
 * Shows a diagnosis warning. It loads the user data from the fragment arguments into a
 * UserDataViewModel and uses a default ScreenConfig.
 */
package de.ji.schwabe.tebonin.ui.diagnosis.warning

import app.helper.ViewModelBindingFragment
import app.nav.ScreenConfig
import app.ui.binding.ViewBindingBase
import de.ji.schwabe.tebonin.R
import userprofile.UserDataViewModel
import userprofile.UserProfileStore

class DiagnosisWarningFragment :
    ViewModelBindingFragment<ViewBindingBase, UserDataViewModel>() {
    override fun getScreenConfig(): ScreenConfig
        = ScreenConfig()

    override val layoutId: Int = R.layout.fragment_diagnosis_warning
    override fun onViewReady() {
        // This throws when no arguments bundle was attached, because requireArguments does not
        // return null.
        viewModel.userData.set(UserProfileStore.from(requireArguments()).userData)
    }
}
