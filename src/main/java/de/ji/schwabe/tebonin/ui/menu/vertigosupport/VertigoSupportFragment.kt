/*
 * Shows the vertigo support screen from its layout, with VertigoSupportViewModel behind it. It
 * configures an orange status bar and a toolbar with the support title and a back action to the
 * menu.
 */
package de.ji.schwabe.tebonin.ui.menu.vertigosupport

import app.ui.binding.DialogBinding
import de.ji.schwabe.tebonin.R
import app.helper.ViewModelBindingFragment
import info.VertigoSupportViewModel
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig

class VertigoSupportFragment :
    ViewModelBindingFragment<DialogBinding, VertigoSupportViewModel>()
{
    override val layoutRes: Int
        get() = R.layout.fragment_vertigo_help

    /**
     * Lazy so getString waits until the fragment is attached; the first result is kept for all
     * later getScreenConfig calls.
     */
    private val topBar by lazy {
        ScreenConfig(
            statusBarColor = R.color.brand_light_orange,
            isLoading = false,
            toolbarConfig = ToolbarConfig(
                title = getString(R.string.menu_vertigo_support),
                backAction = BackAction.MENU,
            ),
        )
    }

    override fun getScreenConfig(
    ): ScreenConfig {
        return topBar
    }
}
