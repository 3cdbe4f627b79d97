/*
 * Shows the about screen, whose content comes entirely from its layout, under an orange status bar
 * and a titled toolbar whose back action leads to the menu.
 */
package de.ji.schwabe.tebonin.ui.menu.about

import app.state.CardState
import app.ui.binding.ButtonBindingBase
import de.ji.schwabe.tebonin.R
import app.helper.ViewModelBindingFragment
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig

class AboutTeboninFragment : ViewModelBindingFragment<ButtonBindingBase, CardState>() {
    override val layoutRes: Int = R.layout.fragment_about_tebonin
    /**
     * Built lazily because getString needs the fragment attached to a context. After the first
     * access, the same instance is returned on every getScreenConfig call.
     */
    private val topBar by lazy {
        ScreenConfig(
            statusBarColor = R.color.brand_light_orange,
            isLoading = false,
            toolbarConfig = ToolbarConfig(
                title = getString(R.string.menu_title_about_tebonin),
                backAction = BackAction.MENU,
            ),
        )
    }

    override fun getScreenConfig(): ScreenConfig {
        return topBar
    }
}
