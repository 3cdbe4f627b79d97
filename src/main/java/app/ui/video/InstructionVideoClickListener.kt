/*
 * On a tap, takes the fragment's current view model, clears its loading flag and resumes playback.
 */
package app.ui.video

import android.view.View
import de.ji.schwabe.tebonin.ui.videoinstruction.InstructionVideoFragment

/**
 * The start button of the instruction video: leaves the loading state and plays the video.
 */
class InstructionVideoClickListener(private val fragment: InstructionVideoFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Read at click time rather than stored, so the listener uses whichever view model the
        // fragment holds at that moment.
        val viewModel = fragment.viewModel
        viewModel.loadingFlag.set(false)
        viewModel.resume()
    }
}
