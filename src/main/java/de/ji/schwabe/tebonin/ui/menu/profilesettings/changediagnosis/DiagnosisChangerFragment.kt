/*
 * Shows the screen for changing the diagnosis, laid out in XML and backed by
 * DiagnosisChangerViewModel. The fragment itself only declares an orange status bar and a toolbar
 * with the change-diagnosis title and a menu back action.
 */
package de.ji.schwabe.tebonin.ui.menu.profilesettings.changediagnosis

import app.ui.binding.DialogBinding
import de.ji.schwabe.tebonin.R
import diagnosis.DiagnosisChangerViewModel
import app.helper.ViewModelBindingFragment
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig

class DiagnosisChangerFragment :
    ViewModelBindingFragment<DialogBinding, DiagnosisChangerViewModel>() {
    override val layoutRes: Int = R.layout.fragment_diagnosis_changer

    /**
     * Built lazily so the title string is fetched only once a context exists, then reused for each
     * getScreenConfig call.
     */
    private val topBar by lazy {
        ScreenConfig(
            statusBarColor = R.color.brand_light_orange,
            isLoading = false,
            toolbarConfig = ToolbarConfig(
                title = getString(R.string.menu_title_change_diagnosis),
                backAction = BackAction.MENU,
            ),
        )
    }

    override fun getScreenConfig(
    ): ScreenConfig {
        return topBar
    }
}
