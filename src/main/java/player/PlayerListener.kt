package player

import F1.i_2
import T0.J_2
import T0.U_2
import T0.W_2
import T0.f0_2
import T0.n_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import t1.F_2

/**
 * Only t() and d() do anything; every other callback is left empty.
 */
class PlayerListener(private val owner: ExoPlayerWrapper) : W_2.a_2 {

    override fun b(playbackState: Int) {
    }

    override fun a() {
    }

    override fun f(list: List<Any?>?) {
    }

    /**
     * Each change starts its own coroutine, so playerState is updated after this call returns, not
     * during it.
     */
    override fun t(playbackState: Int, flag: Boolean) {
        // Publishes the new state on the main thread
        GlobalScope.launch(Dispatchers.Main) {
            owner.playerState.h(playbackState)
        }
    }

    override fun m(flag: Boolean) {

    }

    override fun u() {
    }

    override fun s(value: n_2?) {
    }

    override fun j(value: Int) {
    }

    override fun h(playWhenReady: Int, flag: Boolean) {
    }

    override fun i(tracks: F_2?, selections: i_2?) {
    }

    override fun g(loading: Boolean) {

    }

    override fun w(flag: Boolean) {
    }

    override fun r(value: W_2.b_2?) {
    }

    override fun v(value: U_2?) {
    }

    override fun e(value: Int) {
    }

    override fun l(item: J_2?, value: Int) {
    }

    override fun o(value: Int) {
    }

    /**
     * This is the only callback besides t() with a body; it hands the event to D.d_2.
     */
    override fun d(value: f0_2, reason: Int) {
        D.d_2.b(this, value, reason)
    }
}
