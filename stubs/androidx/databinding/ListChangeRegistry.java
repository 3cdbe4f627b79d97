// Stand-in for androidx.databinding.ListChangeRegistry (data-binding runtime, not served by any registry), with what
// bindingcollectionadapter2's AsyncDiffObservableList calls: it keeps the list's callbacks and tells them of changes.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class ListChangeRegistry {
    private final List<ObservableList.OnListChangedCallback> callbacks = new ArrayList<>();

    /**
     * A null callback is stored here; the library's registry throws IllegalArgumentException for
     * it.
     */
    public void add(Object callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add((ObservableList.OnListChangedCallback) callback);
        }
    }

    public void remove(Object callback) {
        callbacks.remove(callback);
    }

    @SuppressWarnings("unchecked")
    public void notifyChanged(ObservableList list, int start, int count) {
        for (ObservableList.OnListChangedCallback callback : new ArrayList<>(callbacks)) {
            callback.onItemRangeChanged(list, start, count);
        }
    }

    @SuppressWarnings("unchecked")
    public void notifyInserted(ObservableList list, int start, int count) {
        for (ObservableList.OnListChangedCallback callback : new ArrayList<>(callbacks)) {
            callback.onItemRangeInserted(list, start, count);
        }
    }

    @SuppressWarnings("unchecked")
    public void notifyMoved(ObservableList list, int from, int to, int count) {
        for (ObservableList.OnListChangedCallback callback : new ArrayList<>(callbacks)) {
            callback.onItemRangeMoved(list, from, to, count);
        }
    }

    @SuppressWarnings("unchecked")
    public void notifyRemoved(ObservableList list, int start, int count) {
        for (ObservableList.OnListChangedCallback callback : new ArrayList<>(callbacks)) {
            callback.onItemRangeRemoved(list, start, count);
        }
    }
}
