package app.flow

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every emitted value to a send channel.
 */
class FlowCollectorAdapter<T>(
    val channel: SendChannel<T>
): FlowCollector<T> {
    /**
     * send suspends while the channel buffer is full and throws if the channel is closed.
     */
    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
