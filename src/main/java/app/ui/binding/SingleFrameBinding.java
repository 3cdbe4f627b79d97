/*
 * Concrete FrameContainerBinding with no variables or observed fields: setVariable accepts any id
 * without storing anything, onFieldChange never reports a change, and a binding pass only clears
 * the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import de.ji.schwabe.tebonin.R;

public final class SingleFrameBinding extends FrameContainerBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
    }

    public SingleFrameBinding(DataBindingComponent bindingComponent,
                              View root,
                              FrameLayout container) {
        // invalidateAll is not called here, so mDirtyFlags stays 0 and hasPendingBindings is false
        // until invalidateAll sets bit 0x1.
        super(bindingComponent,
                root,
                container
        );

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so clearing the flag is the whole pass; afterwards hasPendingBindings
        // returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }
}
