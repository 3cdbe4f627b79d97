/*
 * Renders the help and information screen from its layout. The code only describes the chrome: an
 * orange status bar and a toolbar with its title and a menu back action.
 */
package de.ji.schwabe.tebonin.ui.menu.helpandinfo

import app.ui.binding.DialogBinding
import de.ji.schwabe.tebonin.R
import app.helper.ViewModelBindingFragment
import app.menu.InfoMenu
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig

class HelpAndInformationFragment : ViewModelBindingFragment<DialogBinding, InfoMenu>() {
    override val layoutRes: Int = R.layout.fragment_help_and_information

    /**
     * Evaluated lazily so resource lookup waits for an attached fragment; afterwards the cached
     * config is returned unchanged.
     */
    private val topBar by lazy {
        ScreenConfig(
            statusBarColor = R.color.brand_light_orange,
            isLoading = false,
            toolbarConfig = ToolbarConfig(
                title = getString(R.string.menu_help_and_information),
                backAction = BackAction.MENU,
            ),
        )
    }

    override fun getScreenConfig(
    ): ScreenConfig {
        return topBar
    }
}
