// Stand-in for androidx.databinding.WeakListener (data-binding runtime, not served by any registry). Unlike its
// name says, it holds its binding strongly: a binding and the values it watches go away together.
package androidx.databinding;

/** Watches the value (mTarget) in one observed slot of a binding and tells the binding when it changes. */
public class WeakListener {
    private final ViewDataBinding binding;
    private final int slot;
    public Object mTarget;

    private final Observable.OnPropertyChangedCallback onProperty = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int fieldId) {
            // Every sender is passed on; the library drops a change whose sender is no longer
            // mTarget.
            binding.fieldChanged(slot, sender, fieldId);
        }
    };

    private final ObservableList.OnListChangedCallback onList = new ObservableList.OnListChangedCallback() {
        @Override
        public void onChanged(ObservableList sender) {
            // Here too the library ignores a list that is no longer mTarget.
            binding.fieldChanged(slot, sender, 0);
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int start, int count) {
            onChanged(sender);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int start, int count) {
            onChanged(sender);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
            onChanged(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int start, int count) {
            onChanged(sender);
        }
    };

    public WeakListener(ViewDataBinding binding, int slot) {
        this.binding = binding;
        this.slot = slot;
    }

    void setTarget(Object target) {
        unregister();
        mTarget = target;
        if (target instanceof Observable) {
            ((Observable) target).addOnPropertyChangedCallback(onProperty);
        }
        if (target instanceof ObservableList) {
            ((ObservableList) target).addOnListChangedCallback(onList);
        }
    }

    /** Stops watching; true if a value was watched. */
    public boolean unregister() {
        if (mTarget instanceof Observable) {
            ((Observable) mTarget).removeOnPropertyChangedCallback(onProperty);
        }
        if (mTarget instanceof ObservableList) {
            ((ObservableList) mTarget).removeOnListChangedCallback(onList);
        }
        boolean had = mTarget != null;
        mTarget = null;
        return had;
    }
}
