/*
 * Displays the terms screen defined by its layout. The only logic is a cached screen configuration
 * with an orange status bar, the terms title and a menu back action.
 */
package de.ji.schwabe.tebonin.ui.menu.agbandprivacy.agb

import agb.TermsItem
import app.ui.binding.TermsBaseBinding
import de.ji.schwabe.tebonin.R
import app.helper.ViewModelBindingFragment
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig

class AgbFragment : ViewModelBindingFragment<TermsBaseBinding, TermsItem>() {
    override val layoutRes: Int = R.layout.fragment_agb

    /**
     * Created on first use, when resources can be read; every later getScreenConfig call reuses
     * this same object.
     */
    private val topBar by lazy {
        ScreenConfig(
            statusBarColor = R.color.brand_light_orange,
            isLoading = false,
            toolbarConfig = ToolbarConfig(
                title = getString(R.string.menu_title_agb),
                backAction = BackAction.MENU,
            ),
        )
    }

    override fun getScreenConfig(
    ): ScreenConfig {
        return topBar
    }
}
