package app.ui2

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits immediately, then once every minute
suspend fun FlowCollector<Unit>.tickEvery() {
    while (true) {
        emit(Unit)
        // The loop stops only when cancellation is thrown from delay or emit throws.
        delay(TimeUnit.MINUTES.toMillis(1))
    }
}
