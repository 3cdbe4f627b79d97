/*
 * Binds a SessionState to four included simple_item layouts, giving each child binding the
 * StepState of the same name: firstStep, secondStep, thirdStep and fourthStep. The session is
 * observed in local slot 3, and the four step states in slots 0, 4, 2 and 1. A change in one step
 * rebinds only that step's child, while a change of the session rebinds all four. Lifecycle owner,
 * invalidation and pending-work checks are passed down to the children, and executeBindings
 * flushes each child after setting its state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.state.SessionState;
import app.state.StepState;

public final class SessionStepsBinding extends DialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is firstStep, 2 fourthStep, 4 thirdStep, 8 the session, 16 secondStep and 32 a full
     * invalidation. A step's mask is its own bit plus 8 and 32, for example 0x29 for firstStep and
     * 0x38 for secondStep. So if only secondStep fires (flags 16), just the second child is
     * updated.
     */
    public long dirtyFlags;
    public final BaseItemBinding firstStep;
    public final BaseItemBinding secondStep;
    public final BaseItemBinding thirdStep;
    public final BaseItemBinding fourthStep;

    static {
        // At the root, index 0, four copies of the same included layout fill bindings slots 1 to
        // 4, one per step.
        sIncludes.setIncludes(0, new String[]{"simple_item", "simple_item", "simple_item", "simple_item"},
                new int[]{1, 2, 3, 4},
                new int[]{2131558522, 2131558522, 2131558522, 2131558522});
        // Two views found by id fill slots 5 and 6 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362182, 5);
        sViewsWithIds.put(2131361966, 6);
    }

    public SessionStepsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots in all: the root, the four included bindings and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SessionStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 for firstStep, 1 for fourthStep, 2 for thirdStep, 3 for the
        // session and 4 for secondStep.
        super(bindingComponent, root, 5);
        dirtyFlags = -1L;
        this.firstStep = (BaseItemBinding) bindings[1];
        // Setting the containing binding makes the child's rebind requests go through this
        // binding.
        if (this.firstStep != null) {
            this.firstStep.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.secondStep = (BaseItemBinding) bindings[2];
        if (this.secondStep != null) {
            this.secondStep.mContainingBinding = this;
        }
        this.thirdStep = (BaseItemBinding) bindings[3];
        if (this.thirdStep != null) {
            this.thirdStep.mContainingBinding = this;
        }
        this.fourthStep = (BaseItemBinding) bindings[4];
        if (this.fourthStep != null) {
            this.fourthStep.mContainingBinding = this;
        }
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onChangeSessionState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFirstStep(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeThirdStep(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFourthStep(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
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
        // setVariable keeps the session in the inherited viewModel field.
        SessionState state = (SessionState) this.viewModel;
        StepState firstStepState;
        StepState fourthStepState;
        StepState thirdStepState;
        StepState secondStepState;
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x29L) != 0L) {
                if (state != null) {
                    firstStepState = state.firstStep;
                } else {
                    firstStepState = null;
                }
                // A step's slot is registered again whenever the session or that step is dirty. So
                // a replaced StepState gets the listener, and a null one drops it.
                updateRegistration(0, firstStepState);
            } else {
                firstStepState = null;
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                if (state != null) {
                    fourthStepState = state.fourthStep;
                } else {
                    fourthStepState = null;
                }
                updateRegistration(1, fourthStepState);
            } else {
                fourthStepState = null;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                if (state != null) {
                    thirdStepState = state.thirdStep;
                } else {
                    thirdStepState = null;
                }
                updateRegistration(2, thirdStepState);
            } else {
                thirdStepState = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                if (state != null) {
                    secondStepState = state.secondStep;
                } else {
                    secondStepState = null;
                }
                updateRegistration(4, secondStepState);
            } else {
                secondStepState = null;
            }
        } else {
            secondStepState = null;
            thirdStepState = null;
            firstStepState = null;
            fourthStepState = null;
        }
        // Each child is updated only under its own mask. Otherwise the null local for a clean step
        // would overwrite that child's state.
        if ((0x29L & dirtyFlags) != 0L) {
            this.firstStep.setItemState(firstStepState);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.secondStep.setItemState(secondStepState);
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            this.thirdStep.setItemState(thirdStepState);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            this.fourthStep.setItemState(fourthStepState);
        }
        // The children are flushed right away, so they show their new states in this same pass.
        this.firstStep.executePendingBindings();
        this.secondStep.executePendingBindings();
        this.thirdStep.executePendingBindings();
        this.fourthStep.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child also counts as pending work for this binding.
        if (firstStep.hasPendingBindings()) {
            return true;
        }
        if (secondStep.hasPendingBindings()) {
            return true;
        }
        if (thirdStep.hasPendingBindings()) {
            return true;
        }
        if (fourthStep.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        // The children are invalidated too, so a full refresh reaches every row.
        firstStep.invalidateAll();
        secondStep.invalidateAll();
        thirdStep.invalidateAll();
        fourthStep.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                StepState step = (StepState) object;
                return onChangeFirstStep(fieldId);
            }
            case 1: {
                StepState step = (StepState) object;
                return onChangeFourthStep(fieldId);
            }
            case 2: {
                StepState step = (StepState) object;
                return onChangeThirdStep(fieldId);
            }
            case 3: {
                SessionState sessionState = (SessionState) object;
                return onChangeSessionState(fieldId);
            }
            case 4: {
                StepState step = (StepState) object;
                // Slot 4 is secondStep. Its whole-object change sets bit 16, which only the 0x38
                // mask contains.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every child gets the same owner, so observers inside the included layouts follow one
        // lifecycle.
        firstStep.setLifecycleOwner(lifecycleOwner);
        secondStep.setLifecycleOwner(lifecycleOwner);
        thirdStep.setLifecycleOwner(lifecycleOwner);
        fourthStep.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            SessionState sessionState = (SessionState) variable;
            // Slot 3 holds the session. Bit 8 lies in all four step masks, so a new session
            // rebinds every child.
            updateRegistration(3, sessionState);
            this.viewModel = sessionState;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(23);
            requestRebind();
            return true;
        }
        return false;
    }
}
