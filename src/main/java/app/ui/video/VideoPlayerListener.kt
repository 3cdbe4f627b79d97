package app.ui.video

import T0.o_2

/**
 * Callbacks for the player instance, its playing state and its mute state.
 */
interface VideoPlayerListener {
    fun setPlayer(player: o_2)

    fun setPlaying(isPlaying: Boolean)

    fun setMuted(isMuted: Boolean)
}
