/*
 * Shows the general instructions screen laid out in its XML resource. It configures an orange
 * status bar plus a toolbar carrying the instructions title and a back action to the menu.
 */
package de.ji.schwabe.tebonin.ui.menu.generalinstructions

import app.ui.binding.ViewBindingBase
import de.ji.schwabe.tebonin.R
import app.helper.ViewModelBindingFragment
import app.factory2.FactoryProduct
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig

class GeneralInstructionsFragment :
    ViewModelBindingFragment<ViewBindingBase, FactoryProduct>() {
    override val layoutRes: Int = R.layout.fragment_general_instructions

    /**
     * The lazy delegate delays the getString lookup until the config is first requested, when the
     * fragment is attached, and keeps the result for all later requests.
     */
    private val topBar by lazy {
        ScreenConfig(
            statusBarColor = R.color.brand_light_orange,
            isLoading = false,
            toolbarConfig = ToolbarConfig(
                title = getString(R.string.general_menu_title_instructions),
                backAction = BackAction.MENU,
            ),
        )
    }

    override fun getScreenConfig(
    ): ScreenConfig {
        return topBar
    }
}
