/*
 * Shows the warning profile screen from its layout. It configures only the orange status bar and
 * the loading flag.
 */
package de.ji.schwabe.tebonin.ui.menu.profilesettings.warning

import app.ui.binding.BaseDataBinding
import de.ji.schwabe.tebonin.R
import app.helper.ViewModelBindingFragment
import app.nav.ScreenConfig
import warningprofile.WarningProfileViewModel

class WarningProfileFragment :
    ViewModelBindingFragment<BaseDataBinding, WarningProfileViewModel>() {
    override val layoutRes: Int = R.layout.fragment_profile_warning

    /**
     * No toolbarConfig is passed, so the toolbar follows whatever default ScreenConfig declares
     * for it.
     */
    private val topBar by lazy {
        ScreenConfig(
            statusBarColor = R.color.brand_light_orange,
            isLoading = false,
        )
    }

    override fun getScreenConfig(
    ): ScreenConfig {
        return topBar
    }
}
