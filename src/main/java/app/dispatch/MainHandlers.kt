/*
 * Builds a main-looper Handler that prefers asynchronous messages. It tries Handler.createAsync by
 * reflection on API 28 and up, then the three-argument constructor, and otherwise falls back to a
 * plain Handler.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers
{
    @JvmStatic
    fun createHandler(looper: Looper): Handler
    {
        // On API 28 and up, a reflection failure is not caught and reaches the caller.
        if(Build.VERSION.SDK_INT >= 28)
        {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }
        try
        {
            // The true argument requests async messages; a missing constructor falls through to
            // the plain Handler.
            return Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType).newInstance(looper, null, true)
        }
        catch(e: NoSuchMethodException) {}
        return Handler(looper)
    }
    
    @Volatile
    private var choreographer: Choreographer? = null
    
    init
    {
        // The created dispatcher is discarded; creation failures are swallowed
        runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }
    }
}
