/*
 * Fixes the layout and screen styling for every fragment built on a PagedViewModel, so subclasses
 * supply only their view model. Both overrides are final, so no subclass can change them.
 */
package ui.fragment

import app.helper.ViewModelBindingFragment
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.nav.Visibility
import app.ui.binding.OnboardingBaseBinding
import de.ji.schwabe.tebonin.R

abstract class BaseBindingFragment<ViewModel : PagedViewModel> :
    ViewModelBindingFragment<OnboardingBaseBinding, ViewModel>() {

    final override val layoutId: Int = R.layout.fragment_tutorial

    /**
     * Builds a new config on each call, with a visible toolbar and the messageCardText status bar
     * color.
     */
    final override fun getScreenConfig(): ScreenConfig {
        val visibility = Visibility.VISIBLE
        val toolBarConfig = ToolbarConfig(visibility = visibility)

        return ScreenConfig(statusBarColor = R.color.messageCardText, toolbarConfig = toolBarConfig)
    }
}
