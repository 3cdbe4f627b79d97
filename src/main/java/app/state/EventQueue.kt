/*
 * Carries only a pending flag. Because it is an AtomicBoolean, setting it and taking it with
 * compareAndSet are atomic across threads.
 */
package app.state

import java.util.concurrent.atomic.AtomicBoolean

/**
 * An event source whose value is delivered once: [pending] is set when a value arrives and
 * cleared by the one observer that takes it (StateSetupFunction case 0).
 */
class EventQueue {
    @JvmField val pending = AtomicBoolean(false)
}
