/*
 * Binds a ReportCardItem, held in listenerField, to a heading, an action text and a RecyclerView
 * list. Four observables of the item are registered as local ids 0 to 3 and the item itself as id
 * 4. Their changes set bits in dirtyFlags, and executeBindings takes and clears those bits and
 * updates only the matching views. The list is bound through the binding-collection adapter
 * library, using the item's own item binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.CreateWeakListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.WeakListener;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import app.cards.ReportCardEntry;
import app.cards.ReportCardItem;
import app.ui.ViewBindingAdaptersKt;

public final class ReportEmptyStateBinding extends ButtonsBinding {
    /**
     * Bits: 0x1 headingVisible, 0x2 items, 0x4 headingText, 0x8 buttonText, 0x10 the item itself,
     * 0x20 full rebind. The field starts at 0, so nothing binds until invalidateAll or setVariable
     * sets bits.
     */
    public long dirtyFlags;

    public ReportEmptyStateBinding(final DataBindingComponent _bindingComponent,
                                   final View _root,
                                   final TextView actionButton,
                                   final TextView heading,
                                   final RecyclerView itemList) {
        super(_bindingComponent, _root, actionButton, heading, itemList);
    }

    /**
     * Local id 1 (the items list): sets 0x2, which falls in mask 0x32 and rebinds the adapter.
     */
    public final boolean onChangeListFlag(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3 (buttonText): sets 0x8, which falls in mask 0x38 and resets the action text.
     */
    public final boolean onChangeTitleFlag(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0 (headingVisible): sets 0x1, which falls in mask 0x31 and toggles the heading's
     * visibility.
     */
    public final boolean onChangeLabelFlag(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2 (headingText): sets 0x4, which falls in mask 0x34 and resets the heading text.
     */
    public final boolean onChangeCountFlag(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long jDirtyFlags;
        synchronized (this) {
            jDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With a null item, the heading is hidden, both text ids stay 0 and the list gets null.
        ReportCardItem reportValue = (ReportCardItem) this.listenerField;
        int labelText = 0;
        int countText = 0;
        ObservableList<ReportCardEntry> items = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<ReportCardEntry> itemBinding = null;
        boolean currentState = false;
        if ((jDirtyFlags & 0x3fL) != 0L) {
            if ((jDirtyFlags & 0x31L) != 0L) {
                ObservableBoolean headingVisible = reportValue != null ? reportValue.headingVisible : null;
                this.updateRegistration(0, headingVisible);
                currentState = headingVisible != null ? headingVisible.get() : false;
            }
            if ((jDirtyFlags & 0x32L) != 0L) {
                // items and itemBinding are read together so the adapter always gets a matching
                // pair.
                if (reportValue != null) {
                    items = reportValue.items;
                    itemBinding = reportValue.itemBinding;
                }
                // keep the list listener registered on the current list only
                CreateWeakListener listListener = ViewDataBinding.CREATE_LIST_LISTENER;
                // A null list drops the old observer; a different list swaps the observer over;
                // the same list keeps its observer, so no list is observed twice.
                if (items == null) {
                    WeakListener listener = mLocalFieldObservers[1];
                    if (listener != null) {
                        listener.unregister();
                    }
                } else {
                    WeakListener listener = mLocalFieldObservers[1];
                    if (listener == null) {
                        registerTo(1, items, listListener);
                    } else if (listener.mTarget != items) {
                        listener.unregister();
                        registerTo(1, items, listListener);
                    }
                }
            }
            if ((jDirtyFlags & 0x34L) != 0L) {
                ObservableInt headingText = reportValue != null ? reportValue.headingText : null;
                this.updateRegistration(2, headingText);
                countText = headingText != null ? headingText.get() : 0;
            }
            if ((jDirtyFlags & 0x38L) != 0L) {
                ObservableInt buttonText = reportValue != null ? reportValue.buttonText : null;
                this.updateRegistration(3, buttonText);
                labelText = buttonText != null ? buttonText.get() : 0;
            }
        }
        // The int goes to TextView.setText(int), so it is taken as a string resource id, not as
        // text.
        if ((jDirtyFlags & 0x34L) != 0L) {
            ((TextView) heading).setText(countText);
        }
        if ((jDirtyFlags & 0x31L) != 0L) {
            ViewBindingAdaptersKt.setVisibleIf(heading, currentState);
        }
        if ((jDirtyFlags & 0x38L) != 0L) {
            TextView textValue = (TextView) actionButton;
            textValue.setText(labelText);
        }
        if ((jDirtyFlags & 0x32L) != 0L) {
            // The item's binding is wrapped by toItemBinding and passed with the list; the
            // remaining arguments are null.
            BindingRecyclerViewAdapters.setAdapter((RecyclerView) itemList, BindingCollectionAdapters.toItemBinding(itemBinding), items, null, null, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object obj) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLabelFlag(fieldId);
            case 1:
                return this.onChangeListFlag(fieldId);
            case 2:
                return this.onChangeCountFlag(fieldId);
            case 3:
                return this.onChangeTitleFlag(fieldId);
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean didSet = true;
        if (23 == variableId) {
            this.updateRegistration(4, (ReportCardItem) variable);
            this.listenerField = (ReportCardItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(23);
            this.requestRebind();
        } else {
            didSet = false;
        }
        return didSet;
    }
}
