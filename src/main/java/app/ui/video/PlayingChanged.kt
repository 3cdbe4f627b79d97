/*
 * A one-argument callable: invoking it with a listener calls setPlaying with the Boolean captured
 * at construction.
 */
package app.ui.video

/**
 * Tells the video screen whether its skip arrow shows.
 */
class PlayingChanged(private val value: Boolean) : (VideoPlayerListener) -> Unit {
    override fun invoke(listener: VideoPlayerListener) = listener.setPlaying(value)
}
