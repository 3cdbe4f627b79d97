/*
 * Drives the visibility of one LinearLayout from the bindingEvents ObservableBoolean of a
 * ReportViewModel, passing the negated flag to setVisibleIf. The view model is observed in local
 * slot 0 and the flag object in slot 1. A change in either sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears the bits under the lock, registers the flag
 * again and reapplies visibility.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import app.ui.ViewBindingAdaptersKt;
import report.ReportViewModel;

public final class ContainerBinding extends ItemBinding {
    /**
     * Bit 1 marks the item replaced or changed, bit 2 a change of bindingEvents, and bit 4 a full
     * invalidation. The initial -1 is narrowed to 4 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout containerLayout;

    public ContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void setItem(ReportViewModel item) {
        // Registering before storing moves the change listener off the previous item; a null item
        // just drops it.
        this.updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    public final boolean onItemChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long mutableDirtyFlags;
        synchronized (this) {
            mutableDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ReportViewModel item = this.item;
        boolean xifVisible_value = false;
        long dirtyBits = mutableDirtyFlags & 7L;
        if (dirtyBits != 0L) {
            // With a null item or a null flag the value stays false and is flipped to true, so
            // setVisibleIf receives true.
            ObservableBoolean xifVisible = item != null ? item.bindingEvents : null;
            // Registering on every pass follows the item to whichever ObservableBoolean it holds
            // now, and drops the listener when there is none.
            this.updateRegistration(1, xifVisible);
            if (xifVisible != null) {
                xifVisible_value = xifVisible.get();
            }
            // The container is shown while the flag is off
            xifVisible_value ^= true;
        }

        if (dirtyBits != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(this.containerLayout, xifVisible_value);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, the whole-object change notice, marks anything dirty. Other property ids
        // return false and cause no rebind.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }
            }
            return false;
        }
        return this.onItemChanged(fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            this.setItem((ReportViewModel) variable);
            return true;
        }
        return false;
    }
}
