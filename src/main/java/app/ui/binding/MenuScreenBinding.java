/*
 * Binds a MainViewModel holder to a screen with four included menu entries and a clickable icon.
 * Each of the holder's four tiles has its own registration slot and dirty bit. When a tile or the
 * holder changes, executeBindings reads the tiles again and hands each one to its entry through
 * setViewModel. It then flushes the entries so they update in the same pass. Invalidation,
 * pending-binding checks and the lifecycle owner are passed down to all four entries, and an icon
 * click dispatches an OverviewEvent to the holder.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.ji.schwabe.tebonin.R;
import app.base.BaseViewModel;
import app.overview.OverviewEvent;
import app.ui.listeners.ClickListener;
import app.viewmodel.MainViewModel;
import app.viewmodel.ObservableViewModel;

public final class MenuScreenBinding extends IconBinding implements ClickListener.IndexCallback {

    public static final IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final MenuEntryBinding firstEntry;

    @NonNull
    public final MenuEntryBinding secondEntry;

    @NonNull
    public final MenuEntryBinding thirdEntry;

    @NonNull
    public final MenuEntryBinding fourthEntry;

    @NonNull
    public final ClickListener clickCallback;

    /**
     * Bits: 0x1 reportTile, 0x2 overviewTile, 0x4 profileTile, 0x8 holder, 0x10 helpTile, 0x20
     * full refresh. The holder uses slot 3 with bit 0x8, and the help tile uses slot 4 with bit
     * 0x10.
     */
    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object holder) {
        // Id 23 is the only accepted variable, and the value is cast to MainViewModel, so a
        // non-null value of another type throws ClassCastException.
        if (23 == variableId) {
            setHolder((MainViewModel) holder);
            return true;
        }
        return false;
    }

    @MainThread
    @Override
    public void setHolder(@Nullable MainViewModel holder) {
        // Slot 3 observes the holder itself; its notifications set bit 0x8, which is part of every
        // tile mask, so all four tiles are read again.
        updateRegistration(3, holder);
        this.holder = holder;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, @Nullable Object object, int fieldId) {
        // Index is the registration slot: 0 report tile, 1 overview tile, 2 profile tile, 3
        // holder, 4 help tile.
        switch (index) {
            case 0:
                return onChangeViewModelReportTile(fieldId);
            case 1:
                return onChangeViewModelOverviewTile(fieldId);
            case 2:
                return onChangeViewModelProfileTile(fieldId);
            case 3:
                return onChangeViewModel(fieldId);
            case 4:
                return onChangeViewModelHelpTile(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelReportTile(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    public final boolean onChangeViewModelOverviewTile(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    public final boolean onChangeViewModelProfileTile(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeViewModelHelpTile(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each entry is a binding of its own, so it is given the same owner as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstEntry.setLifecycleOwner(lifecycleOwner);
        this.secondEntry.setLifecycleOwner(lifecycleOwner);
        this.thirdEntry.setLifecycleOwner(lifecycleOwner);
        this.fourthEntry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void onIndexSelected(int index) {
        // The selected index is not used: a click dispatches OverviewEvent(4) when a holder is
        // set, and does nothing otherwise.
        BaseViewModel baseViewModel = this.holder;
        if (baseViewModel != null) {
            baseViewModel.dispatch(new OverviewEvent(4));
        }
    }

    @Override
    public void executeBindings() {
        long localFieldsDirty;
        ObservableViewModel viewModelReportTile = null, viewModelOverviewTile = null, viewModelProfileTile = null,
                viewModelHelpTile = null;

        synchronized (this) {
            // Copied and cleared together under the lock, so changes that arrive mid-pass wait for
            // the next pass.
            localFieldsDirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MainViewModel vm = this.holder;
        // Each tile mask is the tile's bit plus holder 0x8 plus full refresh 0x20: 41 report, 42
        // overview, 44 profile, 56 help, and 63 covers all six bits. Example: only the profile
        // tile notifies, giving 0x4, so only the 44 branches run and only thirdEntry receives a
        // view model.
        if ((localFieldsDirty & 63L) != 0) {

            if ((localFieldsDirty & 41L) != 0) {
                // With no holder each tile reads as null, its slot is unregistered and its entry
                // receives null.
                viewModelReportTile = (vm != null) ? vm.reportTile : null;
                updateRegistration(0, viewModelReportTile);
            }
            if ((localFieldsDirty & 42L) != 0) {
                viewModelOverviewTile = (vm != null) ? vm.overviewTile : null;
                updateRegistration(1, viewModelOverviewTile);
            }
            if ((localFieldsDirty & 44L) != 0) {
                viewModelProfileTile = (vm != null) ? vm.profileTile : null;
                updateRegistration(2, viewModelProfileTile);
            }
            if ((localFieldsDirty & 56L) != 0) {
                viewModelHelpTile = (vm != null) ? vm.helpTile : null;
                updateRegistration(4, viewModelHelpTile);
            }
        }

        if ((localFieldsDirty & 32L) != 0) {
            // The icon field comes from the superclass; its listener is attached only on a full
            // refresh.
            this.icon.setOnClickListener(this.clickCallback);
        }
        if ((localFieldsDirty & 42L) != 0) {
            // Entries and tiles pair as first overview, second report, third profile and fourth
            // help, which is not the order of the slots.
            this.firstEntry.setViewModel(viewModelOverviewTile);
        }
        if ((localFieldsDirty & 41L) != 0) {
            this.secondEntry.setViewModel(viewModelReportTile);
        }
        if ((localFieldsDirty & 44L) != 0) {
            this.thirdEntry.setViewModel(viewModelProfileTile);
        }
        if ((localFieldsDirty & 56L) != 0) {
            this.fourthEntry.setViewModel(viewModelHelpTile);
        }

        // Runs on every pass, not only when a tile changed, so each entry's own pending changes
        // are flushed along with this binding.
        executeBindingsOn(this.firstEntry);
        executeBindingsOn(this.secondEntry);
        executeBindingsOn(this.thirdEntry);
        executeBindingsOn(this.fourthEntry);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 alone is enough because every mask contains it.
            dirtyFlags = 0x20L;
        }
        // The entries are invalidated too, so a full refresh reaches their views as well.
        this.firstEntry.invalidateAll();
        this.secondEntry.invalidateAll();
        this.thirdEntry.invalidateAll();
        this.fourthEntry.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any entry counts as pending work for the whole screen.
        if (this.firstEntry.hasPendingBindings()) {
            return true;
        }
        if (this.secondEntry.hasPendingBindings()) {
            return true;
        }
        if (this.thirdEntry.hasPendingBindings()) {
            return true;
        }
        if (this.fourthEntry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public MenuScreenBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Ten view slots: 0 ConstraintLayout, 1 icon, 2 the LinearLayout holding the includes, 3
        // to 6 entry bindings, 7 to 9 views found by id.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // Views are mapped once, so the included entry bindings are created only once
    private MenuScreenBinding(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // The icon view goes to the superclass constructor and is then used as this.icon.
        super(dataBindingComponent, root, (ImageView) objects[1]);
        this.icon.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        ((LinearLayout) objects[2]).setTag(null);
        this.firstEntry = (MenuEntryBinding) objects[3];
        // setContainedBinding ties each entry to this binding as its container.
        setContainedBinding(this.firstEntry);
        this.secondEntry = (MenuEntryBinding) objects[4];
        setContainedBinding(this.secondEntry);
        this.thirdEntry = (MenuEntryBinding) objects[5];
        setContainedBinding(this.thirdEntry);
        this.fourthEntry = (MenuEntryBinding) objects[6];
        setContainedBinding(this.fourthEntry);
        setRootTag(root);
        // Created before invalidateAll, because the first pass attaches it to the icon under bit
        // 0x20.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(10);
        // The LinearLayout in slot 2 includes layout_menu_entry four times, and their bindings
        // fill slots 3 to 6.
        sIncludes.setIncludes(2, new String[] { "layout_menu_entry", "layout_menu_entry", "layout_menu_entry", "layout_menu_entry" },
                new int[] { 3, 4, 5, 6 },
                new int[] { R.layout.layout_menu_entry, R.layout.layout_menu_entry, R.layout.layout_menu_entry, R.layout.layout_menu_entry });
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 7 to 9; this class keeps no field for them.
        sViewsWithIds.put(R.id.footer_text, 7);
        sViewsWithIds.put(R.id.header_text, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
    }
}
