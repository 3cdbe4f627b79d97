// Stand-in for androidx.databinding.CreateWeakListener (data-binding runtime, not served by any registry).
package androidx.databinding;

/** Makes the watcher of one observed slot of a binding. */
public interface CreateWeakListener {
    WeakListener create(ViewDataBinding binding, int slot);
}
