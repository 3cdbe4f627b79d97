/*
 * Binds a layout with an image and two MaterialButtons to an ExerciseState2. The image is loaded
 * from the state's iconRes. Each button's ClickListener carries an index, 1 or 2, that comes back
 * through onIndexSelected: index 1 shows a dialog with an OK action, and index 2 navigates with
 * DID_COMPLETE_EXERCISE set in the arguments. The state is observed in local slot 0 and its
 * changes set dirty bit 1, while bit 2 from invalidateAll attaches the listeners.
 */
package app.ui.binding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.state.ExerciseState2;
import app.ui2.ButtonAction;
import app.ui.DialogAction;
import app.ui.ViewBindingAdaptersKt;
import app.resources.ResourceProvider;
import app.ui.listeners.ClickListener;
import app.base.BaseViewModel;

public final class IconButtonsBinding extends ButtonBindingBase implements ClickListener.IndexCallback {

    /**
     * Bit 1 marks a new or changed state, bit 2 a full invalidation. The initial -1 set in the
     * constructor is narrowed to 2 by invalidateAll.
     */
    public long dirtyFlags;
    public final ImageView imageView;
    public final ClickListener secondClickListener;
    public final ClickListener firstClickListener;

    public IconButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private IconButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the bindings array, slots 2 and 3 are the first and second buttons, slot 0 is the
        // root layout and slot 1 is the image.
        super(bindingComponent, root, (View) (MaterialButton) bindings[2], (View) (MaterialButton) bindings[3]);
        dirtyFlags = -1L;
        ((MaterialButton) this.firstView).setTag(null);
        ((MaterialButton) this.secondView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Both listeners must exist before invalidateAll, because the rebind it triggers attaches
        // them. Their indices match the cases of onIndexSelected.
        secondClickListener = new ClickListener(this, 2);
        firstClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onIndexSelected(int index) {
        ExerciseState2 itemState;
        switch (index) {
            case 1: {
                itemState = (ExerciseState2) this.itemState;
                // Clicks before a state is set, or after it is cleared, do nothing.
                if (itemState != null) {
                    ResourceProvider resourceProvider = itemState.resourceProvider;
                    // 121 is the default-argument mask of the dialog call
                    itemState.showDialog(null, resourceProvider.getString(2131886111),
                            new ButtonAction(resourceProvider.getString(android.R.string.ok), new DialogAction(1)),
                            null, true);
                }
                break;
            }
            case 2: {
                itemState = (ExerciseState2) this.itemState;
                if (itemState != null) {
                    // A fresh Bundle is built on each click, so one navigation's arguments never
                    // carry over to the next.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("DID_COMPLETE_EXERCISE", true);
                    // 56 is the default-argument mask of the navigation call
                    itemState.navigate(2131362217, bundle, false, null);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ExerciseState2 state = (ExerciseState2) this.itemState;
        // Mask 3 means either a state change or a full invalidation reloads the image. With no
        // state, the resource passed is 0.
        long stateDirty = 3L & dirtyFlags;
        int imageRes = stateDirty != 0L && state != null ? state.iconRes : 0;
        // The listeners do not depend on the state, so they are attached only on invalidation and
        // not on every state change.
        if ((dirtyFlags & 2L) != 0L) {
            ((MaterialButton) this.firstView).setOnClickListener(this.firstClickListener);
            ((MaterialButton) this.secondView).setOnClickListener(this.secondClickListener);
        }
        if (stateDirty != 0L) {
            ViewBindingAdaptersKt.loadGlideImage(this.imageView, imageRes);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is in use; any other slot returns false.
                return onChangeItemState((ExerciseState2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemState(ExerciseState2 itemState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            ExerciseState2 itemState = (ExerciseState2) variable;
            // Registering slot 0 before storing moves the change listener to the new state.
            updateRegistration(0, itemState);
            this.itemState = itemState;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(23);
            requestRebind();
            return true;
        }
        return false;
    }
}
