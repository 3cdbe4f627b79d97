/*
 * Binds a constraint layout whose views are only looked up by id: sViewsWithIds tells the view
 * mapping which slot each id's view goes into. No variable or observed field ever marks anything
 * dirty, so the only bit is the one invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Binding with no variables or observed fields. executeBindings only clears the dirty bit.
 */
public final class CustomControlsBinding extends ViewBindingBase {

    /**
     * Maps view ids to binding-slot indexes 1 through 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is set only by invalidateAll and is cleared by the next executeBindings.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131362293, 1);
        sViewsWithIds.put(2131362234, 2);
        sViewsWithIds.put(2131362078, 3);
        sViewsWithIds.put(2131362080, 4);
        sViewsWithIds.put(2131362059, 5);
        sViewsWithIds.put(2131362313, 6);
        sViewsWithIds.put(2131362076, 7);
        sViewsWithIds.put(2131362074, 8);
        sViewsWithIds.put(2131362075, 9);
        sViewsWithIds.put(2131361948, 10);
    }

    public CustomControlsBinding(DataBindingComponent bindingComponent, View root, View view, ConstraintLayout layout) {
        super(bindingComponent, root, view, layout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True only between invalidateAll and the next executeBindings.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value.
        return true;
    }

    /**
     * No observables are registered, so a field change never requests a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
