package player

import com.google.android.exoplayer2.Player
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Only onPlaybackStateChanged does anything; every other callback keeps the library's empty default.
 */
class PlayerListener(private val owner: ExoPlayerWrapper) : Player.Listener {

    /**
     * Each change starts its own coroutine, so playerState is updated after this call returns, not
     * during it.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Publishes the new state on the main thread
        GlobalScope.launch(Dispatchers.Main) {
            owner.playerState.emit(playbackState)
        }
    }
}
