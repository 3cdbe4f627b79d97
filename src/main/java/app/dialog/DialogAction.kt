/*
 * Each invoke builds a new SimpleDateFormat. SimpleDateFormat is not thread-safe, so a cached
 * instance must not be shared across threads.
 */
package app.dialog

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The initializer of app.ui2.cachedFormatter (DialogAction(2)): the one format in which the app
 * writes its timestamps, ISO 8601 with milliseconds and zone offset, so that a parsed value gives
 * back the same Date.
 */
class DialogAction(private val id: Int) : () -> SimpleDateFormat {
    override fun invoke() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
}
