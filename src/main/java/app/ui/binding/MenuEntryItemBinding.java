/*
 * Binds one menu entry view model to a FrameLayout background and to a TextView's title, start
 * icon and click handler. Setters and change callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, then updates only the
 * views whose inputs changed. A title click reaches onIndexSelected, the callback handed to
 * clickCallback, and the loading flag it sets comes back through the same dirty-bit path.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import de.ji.schwabe.tebonin.R;
import app.ui.TextData;
import app.ui.ViewBindingAdaptersKt;
import app.ui.listeners.ClickListener;
import app.viewmodel.ObservableViewModel;

public final class MenuEntryItemBinding extends MenuEntryBinding implements ClickListener.IndexCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 isLoading changed, 0x2 progress changed, 0x4 view model set or notified, 0x8 full
     * refresh. The -1 start value is replaced with 0x8 by invalidateAll at the end of the
     * constructor.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ClickListener clickCallback;

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        // Only variable id 23 is accepted; returning false for any other id tells the caller this
        // binding has no such variable.
        if (23 == variableId) {
            setViewModel((ObservableViewModel) viewModel);
            return true;
        }
        return false;
    }

    @MainThread
    @Override
    public void setViewModel(@Nullable ObservableViewModel viewModel) {
        // Slot 2 watches the view model object itself, so its own notifications arrive in
        // onFieldChange as index 2; a new instance replaces the old registration.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, @Nullable Object object, int fieldId) {
        // The index is the slot given to updateRegistration: 0 isLoading, 1 progress, 2 the view
        // model. Returning true makes the base class schedule a rebind.
        switch (index) {
            case 0:
                return onChangeViewModelIsLoading(fieldId);
            case 1:
                return onChangeViewModelProgress(fieldId);
            case 2:
                return onChangeViewModel(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelIsLoading(int fieldId) {
        // Only a whole-object change, field id 0, counts; any other property id leaves the flags
        // alone and triggers no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    public final boolean onChangeViewModelProgress(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void onIndexSelected(int index) {
        // Read once into a local so that the null check and both calls use the same instance.
        ObservableViewModel observableViewModel = this.viewModel;
        if (observableViewModel != null) {
            observableViewModel.onFinished.invoke();
            ObservableBoolean observableBoolean = observableViewModel.isLoading;
            // Setting true notifies slot 0 if the value changed, which sets bit 0x1; the next pass
            // then switches the background to silver_3.
            observableBoolean.set(true);
        }
    }

    @Override
    public void executeBindings() {
        long localFieldsDirty;
        TextData viewModelJobTitle = null;
        int bgColorValue = 0, iconValue = 0;

        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during view updates sets
            // fresh bits for another pass instead of being lost.
            localFieldsDirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ObservableViewModel observableViewModel = this.viewModel;

        // Each mask is full refresh 0x8 plus view model 0x4 plus the observable's own bit: 13 for
        // isLoading, 12 for the title, 14 for progress. Example: only progress changed gives 0x2,
        // so only the 14 branch runs and only the icon is reset.
        if ((localFieldsDirty & 15L) != 0) {

            if ((localFieldsDirty & 13L) != 0) {
                ObservableBoolean viewModelIsLoading = (observableViewModel != null) ? observableViewModel.isLoading : null;
                // Re-registering on each pass keeps slot 0 on the current view model's isLoading;
                // with no view model the slot is cleared and loading reads false.
                updateRegistration(0, viewModelIsLoading);

                boolean isLoading = (viewModelIsLoading != null) ? viewModelIsLoading.get() : false;
                if ((localFieldsDirty & 13L) != 0) {
                    localFieldsDirty |= isLoading ? 32L : 16L;
                }
                // A null view model therefore shows silver_1.
                bgColorValue = isLoading ? R.color.silver_3 : R.color.silver_1;
            }
            if ((localFieldsDirty & 12L) != 0) {
                if (observableViewModel != null) {
                    viewModelJobTitle = observableViewModel.job;
                }
            }
            if ((localFieldsDirty & 14L) != 0) {
                ObservableInt viewModelProgress = (observableViewModel != null) ? observableViewModel.progress : null;
                updateRegistration(1, viewModelProgress);

                // The progress value is used directly as the start drawable resource id, and 0
                // draws no drawable.
                iconValue = (viewModelProgress != null) ? viewModelProgress.get() : 0;
            }
        }

        if ((localFieldsDirty & 13L) != 0) {
            this.frameLayout.setBackgroundResource(bgColorValue);
        }
        if ((localFieldsDirty & 8L) != 0) {
            // Attached only on a full refresh, since the listener does not depend on the view
            // model.
            this.titleText.setOnClickListener(this.clickCallback);
        }
        if ((localFieldsDirty & 14L) != 0) {
            this.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(iconValue, 0, 0, 0);
        }
        if ((localFieldsDirty & 12L) != 0) {
            // The title has no registration of its own, so it refreshes only when the view model
            // is set or notifies with field id 0.
            ViewBindingAdaptersKt.bindTextData(this.titleText, viewModelJobTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x8 alone selects every branch in executeBindings, so no
            // pending bit is lost.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public MenuEntryItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Three observable slots, matching registration indices 0 to 2.
        super(dataBindingComponent, root, 3);
        // Two view slots: 0 the FrameLayout, 1 the title TextView; there are no includes and no
        // views found by id.
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Must exist before the first pass, because bit 0x8 attaches it to the title.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
