/*
 * Receives the player, its playing state and its mute state.
 */
package app.ui.video

import com.google.android.exoplayer2.Player

interface VideoPlayerListener {
    fun setPlayer(player: Player)

    fun setPlaying(isPlaying: Boolean)

    fun setMuted(isMuted: Boolean)
}
