/*
 * Screen fragment that inflates fragment_ad with ButtonBindingBase and an ExerciseState view
 * model, and sets a toolbar with no back action and a primary-coloured status bar.
 */
package de.ji.schwabe.tebonin.ui.ad

import app.ui.binding.ButtonBindingBase
import de.ji.schwabe.tebonin.R
import app.helper.ViewModelBindingFragment
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import state.ExerciseState

class AdFragment : ViewModelBindingFragment<ButtonBindingBase,ExerciseState>() {

    override val layoutId: Int = R.layout.fragment_ad

    override fun getScreenConfig(): ScreenConfig {
        return ScreenConfig(
            toolbarConfig = ToolbarConfig(backAction = BackAction.NONE),
            statusBarColor = R.color.colorPrimary
        )
    }
}
