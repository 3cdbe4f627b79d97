/*
 * Shows the imprint screen from its layout, with an orange status bar and a toolbar titled for the
 * imprint whose back action leads to the menu.
 */
package de.ji.schwabe.tebonin.ui.menu.imprint

import app.ui.binding.DialogBinding
import de.ji.schwabe.tebonin.R
import app.helper.ViewModelBindingFragment
import app.imprint.ImprintFile
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig

class ImprintFragment : ViewModelBindingFragment<DialogBinding, ImprintFile>() {
    override val layoutRes: Int = R.layout.fragment_imprint

    /**
     * getString requires an attached fragment, so the config is built on first request and cached
     * from then on.
     */
    private val topBar by lazy {
        ScreenConfig(
            statusBarColor = R.color.brand_light_orange,
            isLoading = false,
            toolbarConfig = ToolbarConfig(
                title = getString(R.string.menu_imprint),
                backAction = BackAction.MENU,
            ),
        )
    }

    override fun getScreenConfig(): ScreenConfig {
        return topBar
    }
}
