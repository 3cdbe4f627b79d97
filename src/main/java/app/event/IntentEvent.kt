/*
 * Wraps a receiver lambda; handle runs it against whatever target the observer supplies.
 */
package app.event

/**
 * An event carrying a block that runs against whoever handles it (a navigator, a screen's intent
 * listener).
 */
class IntentEvent<T>(val block: T.() -> Unit) {
    fun handle(target: T) = target.block()
}
