/*
 * Binds the report layout to ReportViewModel through the generic base fragment and supplies only
 * the layout id and the screen styling.
 */
package de.ji.schwabe.tebonin.ui.report

import app.helper.ViewModelBindingFragment
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.ui.binding.ReportLayoutBinding
import de.ji.schwabe.tebonin.R
import report.ReportViewModel

class ReportFragment : ViewModelBindingFragment<ReportLayoutBinding, ReportViewModel>() {
    override val layoutId = R.layout.fragment_report

    /**
     * Light status bar and a titled toolbar with the MENU back action; getString needs the
     * fragment to be attached to a context.
     */
    override fun getScreenConfig() = ScreenConfig(
        statusBarColor = R.color.background_light,
        toolbarConfig = ToolbarConfig(
            title = getString(R.string.section_reports),
            backAction = BackAction.MENU
        )
    )
}
