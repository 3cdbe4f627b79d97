// Stand-in for androidx.databinding.OnRebindCallback (data-binding runtime, not served by any registry);
// bindingcollectionadapter2's RecyclerView adapter registers one.
package androidx.databinding;

/** Asked before a binding runs its expressions: false puts the run off, and onCanceled is told. */
public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public boolean onPreBind(T binding) {
        return true;
    }

    /**
     * The library's class also has onBound, called after a run; it is absent here.
     */
    public void onCanceled(T binding) {
    }
}
