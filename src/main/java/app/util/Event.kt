/*
 * Wraps content for single delivery through a plain handled flag. A null content and an
 * already-handled event both read as null, so callers cannot tell them apart.
 */
package app.util

/**
 * A value handed out once: [getContentIfNotHandled] returns it the first time, then null.
 */
class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}
