package ui.fragment

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import core.viewmodel.BaseViewModel

abstract class PagedViewModel : BaseViewModel() {

    val loading: ObservableBoolean = ObservableBoolean(false)
    val pendingCount: ObservableInt = ObservableInt(0)

    open val isEnabled: Boolean = true

    abstract val cards: List<ResourcePair>

    abstract fun refresh()

    // Decrements the counter unless it is already zero
    final override fun consumeOne(): Boolean {
        val current = pendingCount.get()
        // The return value tells callers whether a unit was taken. At zero nothing changes, so the
        // count never goes below zero.
        if (current == 0) return false
        pendingCount.set(current - 1)
        return true
    }
}
