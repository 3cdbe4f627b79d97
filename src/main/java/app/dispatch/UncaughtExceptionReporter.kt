/*
 * Coroutine exception handler that acts only on API 26 and 27. There it forwards each exception to
 * the thread's uncaught-exception pre-handler, found by reflection; on other versions it does
 * nothing.
 */
package app.dispatch

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UncaughtExceptionReporter : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    // Holds `this` until the reflective lookup has run, afterwards the found method or null
    @Volatile
    private var preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            val local = preHandler
            // After the first lookup the cached result is reused, null included, so a missing or
            // non-public-static method is not searched for again.
            val preHandler = if (local !== this) local as Method? else {
                try {
                    Thread::class.java
                        .getDeclaredMethod("getUncaughtExceptionPreHandler")
                        .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
                } catch (t: Throwable) {
                    null
                }.also { this.preHandler = it }
            }
            // With no pre-handler, or one that returns something other than a handler, nothing is
            // called.
            val immediate = (preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler)
            immediate?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
