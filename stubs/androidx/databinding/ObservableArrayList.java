/*
 * Unlike the library's class, addAll(int, Collection) and removeRange are not overridden here, so
 * changes made through them reach no callback.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;

/** Stands in for androidx.databinding.ObservableArrayList (databinding-runtime, not served): an ArrayList that reports its changes. */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final transient ListChangeRegistry listeners = new ListChangeRegistry();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        listeners.notifyInserted(this, size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        listeners.notifyInserted(this, index, 1);
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int start = size();
        boolean added = super.addAll(collection);
        if (added) listeners.notifyInserted(this, start, size() - start);
        return added;
    }

    @Override
    public void clear() {
        int size = size();
        super.clear();
        if (size != 0) listeners.notifyRemoved(this, 0, size);
    }

    @Override
    public T remove(int index) {
        T val = super.remove(index);
        listeners.notifyRemoved(this, index, 1);
        return val;
    }

    @Override
    public boolean remove(Object object) {
        int index = indexOf(object);
        if (index < 0) return false;
        remove(index);
        return true;
    }

    @Override
    public T set(int index, T object) {
        T val = super.set(index, object);
        listeners.notifyChanged(this, index, 1);
        return val;
    }
}
