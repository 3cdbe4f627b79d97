/*
 * Presents the data privacy screen from its layout. It supplies a screen configuration with an
 * orange status bar, the privacy title in the toolbar and a back action returning to the menu.
 */
package de.ji.schwabe.tebonin.ui.menu.agbandprivacy.dataprivacy

import app.ui.binding.DialogBinding
import de.ji.schwabe.tebonin.R
import app.helper.ViewModelBindingFragment
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.privacy.PrivacyItem

class DataPrivacyFragment : ViewModelBindingFragment<DialogBinding, PrivacyItem>() {
    override val layoutRes: Int = R.layout.fragment_data_privacy

    /**
     * Deferred with lazy so getString is not called before the fragment has a context; computed
     * once and then shared by all getScreenConfig calls.
     */
    private val topBar by lazy {
        ScreenConfig(
            statusBarColor = R.color.brand_light_orange,
            isLoading = false,
            toolbarConfig = ToolbarConfig(
                title = getString(R.string.menu_title_privacy),
                backAction = BackAction.MENU,
            ),
        )
    }

    override fun getScreenConfig(
    ): ScreenConfig {
        return topBar
    }
}
