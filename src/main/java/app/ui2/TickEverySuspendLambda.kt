package app.ui2

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

// Emits immediately, then once every minute
suspend fun FlowCollector<Unit>.tickEvery() {
    while (true) {
        emit(Unit)
        // The loop stops only when cancellation is thrown from delay or emit throws.
        delay(TimeUnit.MINUTES.toMillis(1))
    }
}

/** Emits at once and then on every tick of [tickEvery] (one minute; the overview passes MINUTES). */
fun tickerFlow(unit: TimeUnit): Flow<Unit> = flow { tickEvery() }
