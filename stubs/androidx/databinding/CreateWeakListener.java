// Stand-in for androidx.databinding.CreateWeakListener (data-binding runtime, not served by any registry).
package androidx.databinding;

/** Makes the listener a binding registers on one of its observed fields. */
public interface CreateWeakListener {
    WeakListener create(ViewDataBinding viewDataBinding, int localFieldId);
}
