/*
 * Adapts DiffObservableList to an AsyncDifferConfig by taking only its diff callback. submitList
 * calls update, which diffs the new rows against the current ones and reports the changes to the
 * adapter.
 */
package collections

import androidx.recyclerview.widget.AsyncDifferConfig
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

/**
 * The exercise overview's rows, an observable list for the row adapter: submitList replaces the
 * rows at once (so counts read right after it see the new rows), diffed with the config's callback.
 * Its view model names it app.list.ExerciseList.
 */
open class ExerciseList<T>(config: AsyncDifferConfig<T>) : DiffObservableList<T>(config.diffCallback) {
    /**
     * update computes the diff on the calling thread, so a large list blocks that thread until the
     * diff is done.
     */
    fun submitList(list: List<T>) = update(list)
}
