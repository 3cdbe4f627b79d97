/*
 * Exposes ContextCompat.getColor as a static method so bindings can resolve a colour resource
 * against a context.
 */
package app.compat

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** A colour resource of the context's theme (ContextCompat.getColor), as the bindings call it. */
object ContextColors {
    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)
}
