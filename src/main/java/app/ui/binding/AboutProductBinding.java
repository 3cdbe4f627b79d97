/*
 * Binds the About layout to a CardState. executeBindings loads the state's icon into the image and
 * attaches a ClickListener to the button; the listener calls onIndexSelected, which opens the info
 * dialog. setVariable and field changes set dirty bit 1, and invalidateAll sets bit 2. Each rebind
 * takes and clears the bits under the lock and redoes only the parts those bits select.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import app.state.CardState;
import app.ui2.ButtonAction;
import app.ui.DialogAction;
import app.ui.ViewBindingAdaptersKt;
import app.resources.ResourceProvider;
import app.ui.listeners.ClickListener;
import app.base.BaseViewModel;

import com.google.android.material.button.MaterialButton;

/**
 * One button that opens a dialog, and one image taken from CardState.iconRes.
 */
public final class AboutProductBinding extends ButtonBindingBase implements ClickListener.IndexCallback {

    /**
     * Bit 1 means the CardState variable or its field 0 changed; bit 2 means a full rebind. It is
     * read and written only inside synchronized(this).
     */
    public long dirtyFlags;
    /**
     * Created once in the constructor and reused on every full rebind.
     */
    public final ClickListener clickListener;

    public AboutProductBinding(DataBindingComponent bindingComponent, View root) {
        // Slots from mapBindings: 0 scroll view root, 1 image, 2 button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private AboutProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[2], (ImageView) bindings[1]);
        // All bits start set; invalidateAll below replaces them with 2.
        dirtyFlags = -1L;
        ((MaterialButton) this.firstView).setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((ImageView) this.secondView).setTag(null);
        // Tags the root view with this binding so the binding can be found from the view.
        setRootTag(root);
        // Index 1 is passed back to onIndexSelected, which ignores it because only one listener
        // exists.
        clickListener = new ClickListener(this, 1);
        // Schedules the first full rebind, which attaches the click listener and loads the image.
        invalidateAll();
    }

    @Override
    public final void onIndexSelected(int index) {
        // A click with no state bound does nothing.
        CardState itemState = (CardState) this.itemState;
        if (itemState != null) {
            // The dialog's message comes from the provider. Its OK button uses the platform "ok"
            // label with a DialogAction that does nothing, so pressing it adds no work of its own.
            ResourceProvider resourceProvider = itemState.resourceProvider;
            // 121 is the default-argument mask of the dialog call
            itemState.showDialog(null, resourceProvider.getString(2131886111),
                    new ButtonAction(resourceProvider.getString(android.R.string.ok), new DialogAction(1)),
                    null, true);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // rebind sets new bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardState state = (CardState) this.itemState;
        // Either bit reloads the image. After setVariable the flags are 1, so stateDirty is 1 and
        // only the image is redone. After invalidateAll they are 2, so stateDirty is 2 and the
        // listener is attached as well. With 0 the image keeps its last load.
        long stateDirty = 3L & dirtyFlags;
        // Without a state, the image loads resource 0.
        int imageRes = stateDirty != 0L && state != null ? state.iconRes : 0;
        // The click listener does not depend on state, so it is attached only on a full rebind
        // (bit 2).
        if ((dirtyFlags & 2L) != 0L) {
            ((MaterialButton) this.firstView).setOnClickListener(this.clickListener);
        }
        if (stateDirty != 0L) {
            ViewBindingAdaptersKt.loadGlideImage((ImageView) this.secondView, imageRes);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Non-zero means a rebind is still due.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, which drops a pending bit 1; bit 2 alone still reloads
            // the image, because stateDirty includes it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 23 is the one variable id this binding accepts, for its CardState. Any other id returns
        // false, so the caller can offer it to another binding.
        if (23 == variableId) {
            CardState itemState = (CardState) variable;
            // Observes the new state as local field 0, so its property changes arrive in
            // onFieldChange; a value that is not a CardState fails at the cast above.
            updateRegistration(0, itemState);
            this.itemState = itemState;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            // Tells listeners of this binding that variable 23 changed.
            notifyPropertyChanged(23);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the CardState registered in setVariable.
            case 0:
                return onChangeItemState((CardState) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the state dirty.
     */
    private boolean onChangeItemState(CardState itemState, int fieldId) {
        // Returning true makes the data-binding base class schedule a rebind, which reloads the
        // image because bit 1 is now set.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
