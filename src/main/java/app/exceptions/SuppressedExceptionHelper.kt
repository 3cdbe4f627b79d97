/*
 * Calls Throwable.addSuppressed through reflection. The nested lookup class finds the public
 * method once, when its companion is initialized. addSuppressed then invokes that method if it was
 * found and does nothing otherwise.
 */
package app.exceptions

import java.lang.reflect.Method

/**
 * Helper class that provides functionality for adding [java.lang.Throwable.addSuppressed].
 */
open class SuppressedExceptionHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Attaches exception to cause as a suppressed exception. If no method was found, the safe
        // call skips the call entirely. Exceptions thrown by invoke pass to the caller.
        AddSuppressedLookup.addSuppressedMethod?.invoke(cause, exception)
    }

    internal class AddSuppressedLookup {
        companion object {
            @JvmField
            val addSuppressedMethod: Method?

            init {
                val methods = Throwable::class.java.methods
                var addSuppressed: Method? = null
                for (m in methods) {
                    if ("addSuppressed" == m.name) {
                        // Only the overload with exactly one Throwable parameter is accepted, and
                        // the loop stops at the first match.
                        if (m.parameterTypes.singleOrNull() == java.lang.Throwable::class.java) {
                            addSuppressed = m
                            break
                        }
                    }
                }
                addSuppressedMethod = addSuppressed

                // Searches for getSuppressed; the result is not kept.
                for (m in methods) {
                    if ("getSuppressed" == m.name) {
                        break
                    }
                }
            }
        }
    }
}
