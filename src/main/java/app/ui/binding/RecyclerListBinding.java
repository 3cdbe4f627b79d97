/*
 * Binds a DialogHelper to a RecyclerView inside a FrameLayout root. y stores the helper under
 * variable id 23 and sets bit 1, and a field id 0 change reported for it does the same; m sets bit
 * 2 for the first pass. f takes and clears the flags under the lock and, when either bit is set,
 * passes the helper's itemBinding and items to BindingRecyclerViewAdapters.setAdapter, or nulls
 * when no helper is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import dialog.DialogHelper;
import list.ListItem;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import java.util.List;

public final class RecyclerListBinding extends DialogBinding {
    public long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout, 1 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 2, null, null));
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is counted; the helper is the only tracked observable, under id 0.
        super(bindingComponent, root, 1);
        FrameLayout root_ = (FrameLayout) bindings[0];
        root_.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.x(root);
        this.m();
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
        if (localFieldId == 0) {
            // Only field id 0 of the helper marks the list dirty; other property ids are ignored.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void f() {
        long mutableDirtyFlags;
        synchronized (this) {
            mutableDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DialogHelper dialogHelper = (DialogHelper) this.mDialogHelper;
        long dirtyBits = mutableDirtyFlags & 3L;
        OnItemBind<ListItem> itemBinding;
        List<ListItem> rows;
        // Before y sets a helper, e.g. on the first pass, both stay null and the adapter is set up
        // with no item binding and no rows.
        if (dirtyBits != 0L && dialogHelper != null) {
            itemBinding = dialogHelper.itemBinding;
            rows = dialogHelper.items;
        } else {
            itemBinding = null;
            rows = null;
        }

        if (dirtyBits != 0L) {
            // The OnItemBind is wrapped by toItemBinding before reaching setAdapter, which runs
            // again on every helper change, so rows and layout choice are replaced together.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(itemBinding), rows, null, null, null, null);
        }

    }

    @Override
    public final boolean y(int variableId, Object variable) {
        if (23 == variableId) {
            DialogHelper dialogHelper = (DialogHelper) variable;
            // Registered under local id 0, the id onFieldChange checks.
            this.A(0, dialogHelper);
            this.mDialogHelper = dialogHelper;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            this.e(23);
            this.v();
            return true;
        }
        return false;
    }
}
