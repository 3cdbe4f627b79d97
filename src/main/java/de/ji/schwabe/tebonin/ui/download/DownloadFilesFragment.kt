/*
 * Shows the file download screen with a visible toolbar. It keeps the device screen on for as long
 * as this fragment instance lives: it sets the window flag when the view is ready and clears it on
 * destroy.
 */
package de.ji.schwabe.tebonin.ui.download

import android.view.WindowManager
import app.download.DownloadFilesViewModel
import app.helper.ViewModelBindingFragment
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.nav.Visibility
import app.ui.binding.TermsBaseBinding
import de.ji.schwabe.tebonin.R

class DownloadFilesFragment :
    ViewModelBindingFragment<TermsBaseBinding, DownloadFilesViewModel>() {
    override fun getScreenConfig(): ScreenConfig
        = ScreenConfig(
            R.color.background_default,
            toolbarConfig = ToolbarConfig(visibility = Visibility.VISIBLE)
        )
    override val layoutId: Int = R.layout.fragment_download

    override fun onViewReady() {
        // The flag is set on the hosting activity's window, so it affects the whole activity until
        // it is cleared below.
        requireActivity().window
            .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // onViewReady runs once per fragment instance, so the flag is cleared when the instance goes.
    override fun onDestroy() {
        requireActivity().window
            .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The flag is cleared before super.onDestroy, while the fragment is still attached, so
        // requireActivity can still reach the window.
        super.onDestroy()
    }
}
