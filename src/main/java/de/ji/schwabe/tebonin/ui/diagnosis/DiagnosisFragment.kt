/*
 * Shows the diagnosis screen. Once the view is ready, it copies the user data from the fragment's
 * arguments into the view model, and it returns a fixed screen configuration.
 */
package de.ji.schwabe.tebonin.ui.diagnosis

import app.diagnosis.DiagnosisViewModel
import app.helper.ViewModelBindingFragment
import app.nav.ScreenConfig
import app.ui.binding.ButtonBindingBase
import de.ji.schwabe.tebonin.R
import userprofile.UserProfileStore

class DiagnosisFragment :
    ViewModelBindingFragment<ButtonBindingBase, DiagnosisViewModel>() {
    override val layoutId = R.layout.fragment_diagnosis

    override fun onViewReady() {
        // requireArguments throws if the fragment was created without arguments, so navigation
        // must always pass the profile bundle.
        viewModel.userData.set(UserProfileStore.from(requireArguments()).userData)
    }

    override fun getScreenConfig(): ScreenConfig = ScreenConfig(R.color.background_diagnosis, false)
}
