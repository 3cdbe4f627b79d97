// Stand-in for androidx.databinding.OnRebindCallback (data-binding runtime, not served by any registry).
package androidx.databinding;

/** Told before and after a binding evaluates its expressions; onPreBind may stop the pass. */
public abstract class OnRebindCallback<T extends ViewDataBinding> {
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
