/*
 * Wires one MaterialButton to navigation. A click goes through a ClickListener with index 1 into
 * onIndexSelected, which reads the current user data from the bound UserDataViewModel and
 * navigates with a UserDataAction built from it. The view model is stored in the tag field and
 * observed in local slot 0. The button's listener is attached when bit 2, set by invalidateAll, is
 * pending.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.ui.listeners.ClickListener;
import app.base.BaseViewModel;
import de.ji.schwabe.tebonin.model.UserData;
import userprofile.UserDataAction;
import userprofile.UserDataViewModel;

public final class SingleButtonBinding extends ViewBindingBase implements ClickListener.IndexCallback {
    /**
     * Bit 1 marks a new or changed view model, bit 2 a full invalidation. The constructor's
     * invalidateAll narrows the initial -1 to 2.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener clickListener;

    public SingleButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1]);
        ((MaterialButton) this.rootView).setTag((Object) null);
        ConstraintLayout root_ = (ConstraintLayout) bindings[0];
        root_.setTag((Object) null);
        this.setRootTag(root);
        // The listener is created before invalidateAll so the rebind that call triggers can attach
        // it.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onIndexSelected(int index) {
        // The index is not checked because only one listener exists. The model and its user data
        // are read at click time, so a click uses the latest value; with no model the click does
        // nothing.
        UserDataViewModel viewModel = (UserDataViewModel) this.tag;
        if (viewModel != null) {
            UserData userData = (UserData) viewModel.userData.get();
            viewModel.navigate(new UserDataAction(userData), false, null, null);
        }

    }

    @Override
    public final void executeBindings() {
        long mutableDirtyFlags;
        synchronized (this) {
            mutableDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 1 alone applies nothing here, because the model is only read when the button is
        // clicked.
        if ((mutableDirtyFlags & 2L) != 0L) {
            ((MaterialButton) this.rootView).setOnClickListener(this.clickListener);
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
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change of the model in slot 0 sets bit 1.
        if (localFieldId == 0) {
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
    public final boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            UserDataViewModel viewModel = (UserDataViewModel) variable;
            // Registering before storing moves the change listener to the new model; a null model
            // drops it.
            this.updateRegistration(0, viewModel);
            this.tag = viewModel;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(23);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
