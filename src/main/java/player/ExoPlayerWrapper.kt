package player

import I1.g_2
import I1.i_2
import I1.j_2
import I1.l_2
import J1.z_2
import T0.C
import T0.G_2
import T0.J_2
import T0.K_2
import T0.T_2
import T0.d0_2
import T0.e0_2
import T0.k_2
import T0.m_2
import T0.o_2
import T0.w_2
import Z0.f_2
import app.alarm.UriProvider
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import java.util.Collections
import java.util.concurrent.CopyOnWriteArraySet
import t1.e_2
import t1.v_2
import t1.x_2

/**
 * savedPosition links pause() and resume(); it stays 0 until pause() has run.
 */
class ExoPlayerWrapper(private val context: Context) : PlayerControl {
    val playerState = k5.a_2<Int>()
    private var savedPosition: Long = 0

    /**
     * Built on the calling thread's Looper, or on the main Looper when that thread has none.
     */
    private val player: d0_2 = d0_2(
        context, m_2(context), F1.d_2(F1.d_2.c_2.O, F1.a_2.b_2()),
        e_2(j_2(context), f_2()), k_2(),
        i_2.h(context), U0.c_2(), Looper.myLooper() ?: Looper.getMainLooper()
    )

    init {
        // Registered once here, so playerState gets every t() state change for the life of this
        // wrapper.
        player.c.H(PlayerListener(this))
    }

    /**
     * Sources are joined in the order given. Unlike setSource(), this ends with o(false).
     */
    override fun setSources(vararg sources: UriProvider) {
        val factory = f_2()
        val concatenated: v_2 =
            v_2(*sources.map { createMediaSource(it.getUri(context), factory) }.toTypedArray())
        player.O(concatenated)
        player.o(false)
    }

    override fun getStateFlow(): kotlinx.coroutines.flow.e_2<Int> {
        return playerState
    }

    override fun getPlayer(): o_2 {
        return this.player
    }

    override fun release() {
        // x() runs first, the same call stop() makes, before anything is torn down.
        player.x()
        // Releases the player: audio track, volume receiver, audio focus, listeners, analytics and surface
        val exoPlayer: d0_2 = player
        exoPlayer.V()
        // The AudioTrack field is released and cleared only when z_2.a is below 21.
        if (z_2.a < 21) {
            val audioTrack: AudioTrack? = exoPlayer.q
            if (audioTrack != null) {
                audioTrack.release()
                exoPlayer.q = null
            }
        }
        exoPlayer.k.a()
        val volumeManager: e0_2 = exoPlayer.m
        val volumeReceiver: e0_2.a_2? = volumeManager.e
        if (volumeReceiver != null) {
            // An unregister failure is only logged. The field is cleared either way, so no second
            // unregister is tried.
            try {
                volumeManager.a.unregisterReceiver(volumeReceiver)
            } catch (e: RuntimeException) {
                J1.k_2.g("StreamVolumeManager", "Error unregistering stream volume receiver", e)
            }
            volumeManager.e = null
        }
        val audioFocusManager: T0.d_2 = exoPlayer.l
        // c is cleared before a() is called.
        audioFocusManager.c = null
        audioFocusManager.a()
        val internalPlayer: C = exoPlayer.c
        val builder = StringBuilder("Release ").append(Integer.toHexString(System.identityHashCode(internalPlayer)))
            .append(" [ExoPlayerLib/2.13.3] [").append(z_2.e).append("] [")
        val registeredModules = synchronized(G_2::class.java) {
            G_2.b
        }
        Log.i("ExoPlayerImpl", builder.append(registeredModules).append("]").toString())
        // Event 11 is queued and flushed only when g.x() is false.
        if (!internalPlayer.g.x()) {
            val pendingListeners: J1.j_2 = internalPlayer.h
            pendingListeners.b(11, w_2())
            pendingListeners.a()
        }
        val listeners: J1.j_2 = internalPlayer.h
        val holders = listeners.e
        // Every holder gets d set to true, but event.a runs only for holders whose c is set. The
        // set is then emptied and h is set.
        for (holder in holders as CopyOnWriteArraySet<J1.j_2.c_2>) {
            val event = listeners.d
            holder.d = true
            if (holder.c) {
                event.a(holder.a, holder.b)
            }
        }
        holders.clear()
        listeners.h = true
        (internalPlayer.e.g as Handler).removeCallbacksAndMessages(null)
        val analyticsCollector: U0.c_2? = internalPlayer.l
        if (analyticsCollector != null) {
            internalPlayer.n.b(analyticsCollector)
        }
        // The state is first replaced by f(1) and then by a(b). After that, p is copied from r and
        // q is set to 0.
        val idleState: T_2 = internalPlayer.w.f(1)
        internalPlayer.w = idleState
        val resetState: T_2 = idleState.a(idleState.b)
        internalPlayer.w = resetState
        resetState.p = resetState.r
        internalPlayer.w.q = 0L
        val collector: U0.c_2 = exoPlayer.j
        val eventTime: U0.d_2.a_2 = collector.x()
        // The event time is stored under 1036, the same code carried as arg1 of the message sent
        // below.
        collector.i.put(1036, eventTime)
        val collectorListeners: J1.j_2 = collector.j
        val releasedEvent = U0.a_2(eventTime)
        (collectorListeners.b.g as Handler).obtainMessage(1, 1036, 0, releasedEvent).sendToTarget()
        exoPlayer.P()
        val surface: Surface? = exoPlayer.r
        // The surface is released only when s is true; the reference is dropped in both cases.
        if (surface != null) {
            if (exoPlayer.s) {
                surface.release()
            }
            exoPlayer.r = null
        }
        exoPlayer.C = Collections.emptyList()
    }

    override fun pause() {
        this.player.o(false)
        // The position is read after o(false) and kept for resume().
        this.savedPosition = this.player.J()
    }

    override fun resume() {
        // When t() is true, resume() returns without seeking or calling o(true).
        if (this.player.t()) return
        this.player.a(this.savedPosition)
        this.player.o(true)
    }

    override fun stop() {
        this.player.x()
    }

    override fun setSource(source: UriProvider) {
        // The media source is created and its data source opened before x() stops the current one.
        val mediaSource = createMediaSource(
            source.getUri(context), f_2()
        )
        this.player.x()
        this.player.O(mediaSource)
        this.player.o(true)
    }

    override fun playFromStart() {
        this.player.a(0L)
        this.player.o(true)
    }

    override fun seekToEnd() {
        // Seeks to whatever getDuration() returns and leaves the o(...) state unchanged.
        val duration = this.player.getDuration()
        this.player.a(duration)
    }

    companion object {
        @JvmStatic
        fun createMediaSource(uri: Uri?, factory: f_2?): x_2 {
            val dataSpec = g_2(uri, 1, null, Collections.emptyMap(), 0L, -1L, 0)
            val dataSource = l_2(false)
            // The data source is opened up front; a failure is only logged
            try {
                dataSource.e(dataSpec)
            } catch (e: Exception) {
                y7.a_2.a(e)
            }
            // The factory is given this data source, which was already opened above.
            val dataSourceFactory = PreparedDataSourceFactory(dataSource)
            val errorPolicy = I1.k_2()
            val playbackProperties: J_2.f_2?
            val mediaId: String?
            if (uri != null) {
                playbackProperties = J_2.f_2(uri, null, null, Collections.emptyList(), Collections.emptyList())
                mediaId = uri.toString()
            } else {
                mediaId = null
                playbackProperties = null
            }
            // A null uri leaves mediaId null, so the !! throws NullPointerException. Callers must
            // pass a non-null uri.
            val mediaItem = J_2(
                mediaId!!,
                J_2.c_2(Long.MIN_VALUE),
                playbackProperties,
                J_2.e_2(
                    -9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                    -3.4028235E38f, -3.4028235E38f
                ),
                K_2(0)
            )
            return x_2(mediaItem, dataSourceFactory, factory, Y0.f_2.a, errorPolicy)
        }
    }

}
