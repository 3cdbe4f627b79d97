/*
 * Holds a position, an offset and a RecyclerView on top of LinearSmoothScroller, overriding none
 * of its scrolling behaviour.
 */
package app.ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class RecyclerSmoothScroller(
        val position: Int,
        val offset: Int,
        val recyclerView: RecyclerView,
        context: Context
) : LinearSmoothScroller(context)
