/*
 * Binds the user data layout to ProfileViewModel, with a dark status bar and a toolbar that offers
 * no back action.
 */
package de.ji.schwabe.tebonin.ui.userdata

import app.helper.ViewModelBindingFragment
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.ui.binding.ButtonBindingBase
import ui.profile.ProfileViewModel
import de.ji.schwabe.tebonin.R

class UserDataFragment :
    ViewModelBindingFragment<ButtonBindingBase, ProfileViewModel>() {

    override val layoutId = R.layout.fragment_user_data

    /**
     * Created once when the fragment is constructed and returned unchanged by every
     * getScreenConfig call.
     */
    private val toolbarConfig = ScreenConfig(
        statusBarColor = R.color.background_dark,
        toolbarConfig = ToolbarConfig(backAction = BackAction.NONE)
    )

    override fun getScreenConfig(): ScreenConfig {
        return toolbarConfig
    }
}
