package player

import app.alarm.UriProvider
import android.content.Context
import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.util.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

/**
 * savedPosition links pause() and resume(); it stays 0 until pause() has run.
 */
class ExoPlayerWrapper(private val context: Context) : PlayerControl {
    val playerState = MutableSharedFlow<Int>()
    private var savedPosition: Long = 0

    /**
     * Built on the calling thread's Looper, or on the main Looper when that thread has none.
     */
    private val player: ExoPlayer = ExoPlayer.Builder(
        context, DefaultRenderersFactory(context),
        DefaultMediaSourceFactory(DefaultDataSource.Factory(context), DefaultExtractorsFactory()),
        DefaultTrackSelector(context), DefaultLoadControl(),
        DefaultBandwidthMeter.getSingletonInstance(context), DefaultAnalyticsCollector(Clock.DEFAULT)
    ).setLooper(Looper.myLooper() ?: Looper.getMainLooper()).build()

    init {
        // Registered once here, so playerState gets every playback state change for the life of
        // this wrapper.
        player.addListener(PlayerListener(this))
    }

    /**
     * Sources are joined in the order given. Unlike setSource(), this ends with playWhenReady false.
     */
    override fun setSources(vararg sources: UriProvider) {
        val factory = DefaultExtractorsFactory()
        val concatenated =
            ConcatenatingMediaSource(*sources.map { createMediaSource(it.getUri(context), factory) }.toTypedArray())
        player.prepare(concatenated)
        player.playWhenReady = false
    }

    override fun getStateFlow(): Flow<Int> {
        return playerState
    }

    override fun getPlayer(): Player {
        return this.player
    }

    override fun release() {
        // stop() runs first, the same call stop() makes, before anything is torn down.
        player.stop()
        // Releases the player: audio track, volume receiver, audio focus, listeners, analytics and surface
        player.release()
    }

    override fun pause() {
        this.player.playWhenReady = false
        // The position is read after playWhenReady false and kept for resume().
        this.savedPosition = this.player.currentPosition
    }

    override fun resume() {
        // When isPlaying is true, resume() returns without seeking or setting playWhenReady.
        if (this.player.isPlaying) return
        this.player.seekTo(this.savedPosition)
        this.player.playWhenReady = true
    }

    override fun stop() {
        this.player.stop()
    }

    override fun setSource(source: UriProvider) {
        // The media source is created and its data source opened before stop() stops the current one.
        val mediaSource = createMediaSource(
            source.getUri(context), DefaultExtractorsFactory()
        )
        this.player.stop()
        this.player.prepare(mediaSource)
        this.player.playWhenReady = true
    }

    override fun playFromStart() {
        this.player.seekTo(0L)
        this.player.playWhenReady = true
    }

    override fun seekToEnd() {
        // Seeks to whatever getDuration() returns and leaves playWhenReady unchanged.
        val duration = this.player.duration
        this.player.seekTo(duration)
    }

    companion object {
        @JvmStatic
        fun createMediaSource(uri: Uri?, factory: DefaultExtractorsFactory?): MediaSource {
            val dataSpec = DataSpec(uri!!)
            val dataSource = FileDataSource()
            // The data source is opened up front; a failure is only logged
            try {
                dataSource.open(dataSpec)
            } catch (e: Exception) {
                Timber.e(e)
            }
            // The factory is given this data source, which was already opened above.
            val dataSourceFactory = PreparedDataSourceFactory(dataSource)
            val errorPolicy = DefaultLoadErrorHandlingPolicy()
            // A null uri throws NullPointerException. Callers must pass a non-null uri.
            val mediaItem = MediaItem.Builder().setMediaId(uri.toString()).setUri(uri).build()
            return ProgressiveMediaSource.Factory(dataSourceFactory, factory!!)
                .setLoadErrorHandlingPolicy(errorPolicy).createMediaSource(mediaItem)
        }
    }

}
