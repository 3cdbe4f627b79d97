/*
 * Binds one boolean, mVisible, to the visibility of the root ConstraintLayout and the three child
 * views inherited from VisibilityToggleBinding. setVisible, and y for variable id 13, store the
 * value and raise dirty bit 1, while m sets bit 2 for the first pass. f takes and clears the flags
 * under the lock and, when either bit is set, applies VISIBLE or GONE to all four views together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ContentVisibilityBinding extends VisibilityToggleBinding {
    /**
     * Starts with every bit set, so l reports pending work even before m narrows the flags to bit
     * 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ContentVisibilityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array is read by index below: 0 is the root layout, 1 the image, 2 and 3
        // the two text views.
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 4, null, null));
    }

    private ContentVisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] goes to iconView, bindings[2] to detailView and bindings[3] to titleView,
        // matching the parent constructor's (root, icon, detail, title) order.
        super(root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], bindingComponent);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailView.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.x(root);
        this.m();
    }

    @Override
    public final void setVisible(boolean visible) {
        // The value is written before the flag is raised, and f reads mVisible only after taking
        // the flags, so a pass triggered by this flag sees the new value.
        this.mVisible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.e(13);
        this.v();
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.v();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked for this layout, so field changes never mark it dirty.
        return false;
    }

    @Override
    public final void f() {
        long mutableDirtyFlags;
        synchronized (this) {
            mutableDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean visible = this.mVisible;
        int visibility = 0;
        if ((mutableDirtyFlags & 3L) != 0L) {
            if ((mutableDirtyFlags & 3L) != 0L) {
                mutableDirtyFlags |= visible ? 8L : 4L;
            }

            // For example, visible false gives GONE, so the four views also give up their layout
            // space instead of only being hidden.
            visibility = visible ? View.VISIBLE : View.GONE;
        }

        if ((mutableDirtyFlags & 3L) != 0L) {
            this.rootLayout.setVisibility(visibility);
            this.detailView.setVisibility(visibility);
            this.iconView.setVisibility(visibility);
            this.titleView.setVisibility(visibility);
        }

    }

    @Override
    public final boolean y(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller this binding does not use it.
        if (13 == variableId) {
            this.setVisible((Boolean) variable);
            return true;
        }
        return false;
    }
}
