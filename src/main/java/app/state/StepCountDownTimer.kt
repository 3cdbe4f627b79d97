/*
 * Adapts CountDownTimer to two lambdas. Every 1000 ms it passes the remaining milliseconds to the
 * tick callback, and at the end it calls the finish callback. start and cancel come from the base
 * class.
 */
package app.state

import android.os.CountDownTimer

/**
 * A once-a-second countdown of a perform-screen step that reports to its callbacks.
 */
class StepCountDownTimer(
    millisInFuture: Long,
    private val onTickCallback: (Long) -> Unit,
    private val onFinishCallback: () -> Unit
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) = onTickCallback(millisUntilFinished)

    override fun onFinish() = onFinishCallback()
}
