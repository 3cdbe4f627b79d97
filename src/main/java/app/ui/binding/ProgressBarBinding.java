/*
 * Sets a ProgressBar's visibility from the Integer in a ProgressState's observable visibility
 * field. The state is observed in local slot 1 and that field in slot 0. Replacing the state, a
 * change in the state or the field, or invalidateAll each make executeBindings read the value
 * again and pass it to setVisibility.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.state.ProgressState;

public final class ProgressBarBinding extends StatusBinding {

    /**
     * Bit 1 marks a change of the visibility field, bit 2 a new or changed state, and bit 4 a full
     * invalidation. The constructor's invalidateAll narrows the initial -1 to 4.
     */
    public long dirtyFlags;
    public final ProgressBar progressBar;

    public ProgressBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ProgressBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setProgressState(ProgressState progressState) {
        updateRegistration(1, progressState);
        this.progressState = progressState;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    public final boolean onChangeVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProgressState state = this.progressState;
        // 0 is View.VISIBLE, so a null state, a null field or a null value all leave the bar
        // visible.
        int viewVisibility = 0;
        long stateDirty = dirtyFlags & 7L;
        if (stateDirty != 0L) {
            Integer visibilityValue = null;
            ObservableField<Integer> visibility;
            if (state != null) {
                visibility = state.visibility;
            } else {
                visibility = null;
            }
            // Registering on every pass follows the state to whichever field object it holds now;
            // a null field drops the listener.
            updateRegistration(0, visibility);
            if (visibility != null) {
                visibilityValue = visibility.get();
            }
            if (visibilityValue != null) {
                // The unboxed value goes to setVisibility unchanged, so it has to be one of the
                // View visibility constants.
                viewVisibility = visibilityValue;
            }
        }
        if (stateDirty != 0L) {
            this.progressBar.setVisibility(viewVisibility);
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
            // Bit 4 alone is enough since any bit in mask 7 triggers the same update.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the visibility field and slot 1 the state. Only fieldId 0 marks anything
        // dirty.
        switch (localFieldId) {
            case 0: {
                ObservableField<?> visibility = (ObservableField<?>) object;
                return onChangeVisibility(fieldId);
            }
            case 1:
                return onChangeProgressState((ProgressState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressState(ProgressState progressState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setProgressState((ProgressState) variable);
            return true;
        }
        return false;
    }
}
