/*
 * Fills two TextViews with quantity strings from an ExerciseListViewModel: the primary text from
 * totalMinutesVal and totalMinutes, the secondary text from totalPacks. The model sits in local
 * slot 3 and its three ObservableInt fields in slots 0, 1 and 2. Each change sets its own dirty
 * bit, and executeBindings rebuilds only the text whose inputs are dirty. A null model or a null
 * field reads as 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import app.exercise2.ExerciseListViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CountPairBinding extends TextPairBinding {

    /**
     * Bit 1 is totalMinutes, 2 is totalMinutesVal, 4 is totalPacks, 8 is the model itself and 16
     * is a full invalidation.
     */
    public long dirtyFlags;

    public CountPairBinding(DataBindingComponent bindingComponent, View root, TextView primaryView, TextView secondaryView) {
        super(bindingComponent, root, primaryView, secondaryView);
    }

    @Override
    public final void setItem(ExerciseListViewModel item) {
        updateRegistration(3, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    public final boolean onChangeItemTotalPacks(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemTotalMinutesVal(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemTotalMinutes(int fieldId) {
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
        ExerciseListViewModel item = this.item;
        ObservableInt totalPacks = null;
        String primaryText = null;
        String secondaryText = null;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x1b is bits 1, 2, 8 and 16 and leaves out totalPacks. If only totalPacks changed
            // (flags 4), 4 & 0x1b is 0 and the primary text is not rebuilt.
            if ((dirtyFlags & 0x1bL) != 0L) {
                ObservableInt totalMinutes;
                ObservableInt totalMinutesVal;
                if (item != null) {
                    totalMinutes = item.totalMinutes;
                    totalMinutesVal = item.totalMinutesVal;
                } else {
                    totalMinutes = null;
                    totalMinutesVal = null;
                }
                // Both minute fields are registered together, so a change in either one reruns
                // this branch. A null model clears both listeners.
                updateRegistration(0, totalMinutes);
                updateRegistration(1, totalMinutesVal);
                int minutes;
                if (totalMinutes != null) {
                    minutes = totalMinutes.get();
                } else {
                    minutes = 0;
                }
                int minutesVal;
                if (totalMinutesVal != null) {
                    minutesVal = totalMinutesVal.get();
                } else {
                    minutesVal = 0;
                }
                this.primaryView.getResources().getQuantityString(2131820549, minutesVal,
                        Integer.valueOf(minutesVal), Integer.valueOf(minutes));
                // totalMinutesVal picks the plural form and is the first format argument;
                // totalMinutes is the second. For minutesVal 1 and minutes 5, the quantity is 1
                // and the arguments are (1, 5).
                primaryText = this.primaryView.getResources().getQuantityString(2131820549, minutesVal,
                        Integer.valueOf(minutesVal), Integer.valueOf(minutes));
            }
            // 0x1c is bits 4, 8 and 16: totalPacks, the model, or a full invalidation.
            if ((dirtyFlags & 0x1cL) != 0L) {
                if (item != null) {
                    totalPacks = item.totalPacks;
                }
                // A null model leaves totalPacks null, which drops the slot 2 listener and makes
                // packs 0.
                updateRegistration(2, totalPacks);
                int packs;
                if (totalPacks != null) {
                    packs = totalPacks.get();
                } else {
                    packs = 0;
                }
                this.secondaryView.getResources().getQuantityString(2131820547, packs, Integer.valueOf(packs));
                secondaryText = this.secondaryView.getResources().getQuantityString(2131820547, packs, Integer.valueOf(packs));
            }
        }
        // This uses the same mask that built primaryText, so a skipped branch never writes its
        // null text over the view.
        if ((dirtyFlags & 0x1bL) != 0L) {
            TextViewBindingAdapter.setText(this.primaryView, primaryText);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryView, secondaryText);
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
            // Bit 16 alone is enough because it lies in both the 0x1b and the 0x1c mask.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to dirty bits as 0 to 1, 1 to 2, 2 to 4 and 3 to 8. Only fieldId 0 marks
        // anything dirty.
        switch (localFieldId) {
            case 0: {
                ObservableInt totalMinutes = (ObservableInt) object;
                return onChangeItemTotalMinutes(fieldId);
            }
            case 1: {
                ObservableInt totalMinutesVal = (ObservableInt) object;
                return onChangeItemTotalMinutesVal(fieldId);
            }
            case 2: {
                ObservableInt totalPacks = (ObservableInt) object;
                return onChangeItemTotalPacks(fieldId);
            }
            case 3:
                return onChangeItem((ExerciseListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-object change of the model sets bit 8, which is in both masks, so both texts are
     * rebuilt.
     */
    private boolean onChangeItem(ExerciseListViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setItem((ExerciseListViewModel) variable);
            return true;
        }
        return false;
    }
}
