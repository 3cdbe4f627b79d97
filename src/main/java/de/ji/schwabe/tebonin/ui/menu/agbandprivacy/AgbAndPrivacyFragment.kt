/*
 * Hosts the combined terms and privacy screen from its layout. getScreenConfig hands back one
 * lazily built ScreenConfig with an orange status bar, a titled toolbar and a back action to the
 * menu.
 */
package de.ji.schwabe.tebonin.ui.menu.agbandprivacy

import app.ui.binding.DialogBinding
import de.ji.schwabe.tebonin.R
import app.helper.ViewModelBindingFragment
import legal.SessionState
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig

class AgbAndPrivacyFragment : ViewModelBindingFragment<DialogBinding, SessionState>() {
    override val layoutRes: Int = R.layout.fragment_agb_and_privacy

    /**
     * Lazy, so getString runs only once the fragment is attached, and only the first time the
     * config is requested.
     */
    private val topBar by lazy {
        ScreenConfig(
            statusBarColor = R.color.brand_light_orange,
            isLoading = false,
            toolbarConfig = ToolbarConfig(
                title = getString(R.string.menu_title_legal_and_privacy),
                backAction = BackAction.MENU,
            ),
        )
    }

    override fun getScreenConfig(
    ): ScreenConfig {
        return topBar
    }
}
