/*
 * Binds the vertigo severity rating layout to VertigoSeverityRatingViewModel for onboarding, with
 * a toolbar that has no back action.
 */
package de.ji.schwabe.tebonin.ui.vertigoseverity

import app.helper.ViewModelBindingFragment
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.ui.binding.TermsBaseBinding
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.ui.vertigoseverity.VertigoSeverityRatingViewModel

class OnboardingVertigoSeverityRatingFragment :
    ViewModelBindingFragment<TermsBaseBinding, VertigoSeverityRatingViewModel>() {

    override val layoutId = R.layout.fragment_vertigo_severity_rating
    /**
     * Only the toolbar config is passed, so the status bar colour falls back to the ScreenConfig
     * default.
     */
    override fun getScreenConfig() = ScreenConfig(
        toolbarConfig = ToolbarConfig(backAction = BackAction.NONE)
    )
}
