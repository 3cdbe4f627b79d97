package player

import T0.o_2
import app.alarm.UriProvider
import kotlinx.coroutines.flow.e_2

/**
 * Playback control over UriProvider sources; state is exposed as a flow of Int codes.
 */
interface PlayerControl {
    fun setSources(vararg sources: UriProvider)
    fun getStateFlow(): e_2<Int>
    fun getPlayer(): o_2
    fun release()
    fun setSource(source: UriProvider)
    fun playFromStart()
    fun seekToEnd()
    fun pause()
    fun resume()
    fun stop()
}
