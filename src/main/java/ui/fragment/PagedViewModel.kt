/*
 * Base view model for paged screens, holding a page counter the UI observes, a flag, and the cards
 * subclasses provide. consumeOne steps the counter back one page.
 */
package ui.fragment

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.base.BaseViewModel

abstract class PagedViewModel : BaseViewModel() {

    @JvmField
    val booleanValue: ObservableBoolean = ObservableBoolean(false)
    @JvmField
    val pagerState: ObservableInt = ObservableInt(0)

    open val isContentVisible: Boolean = true

    abstract val cards: List<ResourcePair>

    abstract fun refresh()

    // Decrements the counter unless it is already zero
    final override fun consumeOne(): Boolean {
        val current = pagerState.get()
        // Returning false at 0 keeps the counter from going negative; from 2 it becomes 1 and the
        // method returns true.
        if (current == 0) return false
        pagerState.set(current - 1)
        return true
    }
}
