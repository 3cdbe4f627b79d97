/*
 * Plays an instruction video whose player is owned by the view model; the fragment attaches that
 * player to the PlayerView and styles it. Playback callbacks reach the VideoPlayerListener that
 * createIntentListener hands to the base class, and they toggle the arrow and the audio button.
 * The start button is handled by InstructionVideoClickListener, and playback is paused when the
 * fragment stops.
 */
package de.ji.schwabe.tebonin.ui.videoinstruction

import android.os.Bundle
import android.view.View
import app.exercise.BaseIntentFragment
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.nav.Visibility
import app.ui.binding.VideoBannerBinding
import app.ui.setVisibleIf
import app.ui.video.InstructionVideoClickListener
import app.ui.video.InstructionVideoViewModel
import app.ui.video.VideoPlayerListener
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.material.button.MaterialButton
import androidx.core.content.ContextCompat
import de.ji.schwabe.tebonin.R
import com.google.android.exoplayer2.Player

class InstructionVideoFragment : BaseIntentFragment<VideoBannerBinding, VideoPlayerListener, InstructionVideoViewModel>() {
    override val layoutId = R.layout.fragment_instruction_video

    /**
     * The reminder flag is read on each call: with reminders on, the toolbar gets a title and a
     * back action, otherwise it is only made visible.
     */
    override fun getScreenConfig(): ScreenConfig =
        if ((viewModel as InstructionVideoViewModel).flagStore.isReminderEnabled()) ScreenConfig(
            statusBarColor = R.color.background_light,
            toolbarConfig = ToolbarConfig(
                title = getString(R.string.instruction_video_title),
                backAction = BackAction.BACK
            )
        )
        else ScreenConfig(
            statusBarColor = R.color.background_light,
            toolbarConfig = ToolbarConfig(visibility = Visibility.VISIBLE)
        )

    /**
     * Always true, so keepScreenOn always returns true.
     */
    private val hasBackNavigation: Boolean = true

    override fun keepScreenOn(): Boolean {
        return hasBackNavigation
    }

    private val playerListener: VideoPlayerListener =
        object : VideoPlayerListener {
            override fun setPlayer(exoPlayer: Player) {
            }

            // The left arrow is shown only while the video plays.
            override fun setPlaying(playing: Boolean) {
                (binding as VideoBannerBinding).root.findViewById<View>(R.id.arrow_left).setVisibleIf(
                  playing
                )
            }

            // Unmuted hides the audio button. Muted shows it and sets a click handler that hides
            // the button again and calls mute() on the view model; that handler is reassigned each
            // time muted is reported.
            override fun setMuted(muted: Boolean) {
                if (!muted) {
                    (binding as VideoBannerBinding).root.findViewById<View>(R.id.audio_button)
                        .setVisibleIf(false)
                } else {
                    (binding as VideoBannerBinding).root.findViewById<View>(R.id.audio_button)
                        .setVisibleIf(true)
                    view?.findViewById<MaterialButton>(R.id.audio_button)?.setOnClickListener {
                        it.setVisibleIf(false)
                        (viewModel as InstructionVideoViewModel).mute()
                    }
                }
            }

        }

    override fun createIntentListener() = playerListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as VideoBannerBinding).root.findViewById<View>(R.id.arrow_left)
            .setVisibleIf(false)
        val playerView = (binding as VideoBannerBinding).playerView
        playerView.player = (viewModel as InstructionVideoViewModel).getPlayer()
        playerView.setShutterBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.background_dark
            )
        )
        // Tablets fit the whole frame with RESIZE_MODE_FIT; other devices fill the width and let
        // the height follow the aspect ratio.
        playerView.resizeMode =
            if ((viewModel as InstructionVideoViewModel).isTablet) AspectRatioFrameLayout.RESIZE_MODE_FIT else AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        // Keeps the last frame on screen when the player is reset, instead of showing the shutter
        // colour.
        playerView.setKeepContentOnPlayerReset(true)

        view.findViewById<MaterialButton>(R.id.btn_start)
            ?.setOnClickListener(InstructionVideoClickListener(this))
    }

    override fun onStop() {
        super.onStop()

        val instructionVideoViewModel = viewModel as InstructionVideoViewModel
        // Pauses only while playing, so a paused or ended video is left as it is when the fragment
        // stops.
        if (instructionVideoViewModel.getPlayer().isPlaying) {
            instructionVideoViewModel.pause()
        }
    }


}
