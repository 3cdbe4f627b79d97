/*
 * Playback operations that ExoPlayerWrapper implements over one ExoPlayer, with state changes
 * published as a Flow of Int.
 */
package player

import com.google.android.exoplayer2.Player
import app.alarm.UriProvider
import kotlinx.coroutines.flow.Flow

interface PlayerControl {
    fun setSources(vararg sources: UriProvider)
    fun getStateFlow(): Flow<Int>
    fun getPlayer(): Player
    fun release()
    fun setSource(source: UriProvider)
    fun playFromStart()
    fun seekToEnd()
    fun pause()
    fun resume()
    fun stop()
}
