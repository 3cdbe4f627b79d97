/*
 * Binds a count layout to an ExerciseCountViewModel stored in tag. setVariable marks bit 0 and
 * invalidateAll marks bit 1, then executeBindings reads and clears them to show the count and, on
 * a full refresh, attach the click listener. A click on the action button reaches onIndexSelected,
 * which sends OnExitCancelled to the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.exercise.BaseExerciseViewModel;
import app.exercise.session.ExerciseEvent;
import app.ui.listeners.ClickListener;

import exercisecount.ExerciseCountViewModel;

public final class ResultCountBinding extends ViewBindingBase implements ClickListener.IndexCallback{
    public final ClickListener clickListener;

    /**
     * Bit 0 marks the view model as set or changed, and bit 1 (0x2) marks a full refresh from
     * invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final TextView countView;

    public ResultCountBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are filled by walking the tree, and no id-index table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null,
                null));
    }

    private ResultCountBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot 2 is the action button, slot 0 the root and slot 1 the count text.
        super(bindingComponent, root, (MaterialButton) bindings[2]);
        ((MaterialButton) actionButton).setTag(null);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        countView = (TextView) bindings[1];
        countView.setTag(null);
        setRootTag(root);
        // Clicks with index 1 arrive at onIndexSelected.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        // Only a whole-object change of the view model in slot 0 marks bit 0, and other ids return
        // false.
        switch(localFieldId) {
            case 0:
                if(fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 1<<0L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 23 carries the view model, which is kept in tag and observed in slot 0.
        if(23 == variableId) {
            ExerciseCountViewModel viewModel = (ExerciseCountViewModel) variable;
            updateRegistration(0, viewModel);
            tag = viewModel;
            synchronized(this) {
                dirtyFlags |= 1<<0L;
            }
            notifyPropertyChanged(23);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void onIndexSelected(int index) {
        // With no view model bound, the click does nothing.
        BaseExerciseViewModel vm = (ExerciseCountViewModel) tag;
        if(vm != null)
            vm.sendEvent(ExerciseEvent.OnExitCancelled.INSTANCE);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }
        int count = 0;
        ExerciseCountViewModel viewModel = (ExerciseCountViewModel) tag;
        // Mask 0x3 re-reads the count on either a model change or a full refresh, and the count
        // stays 0 when no model is bound.
        if((dirtyFlags & (0x3L)) != 0) {
            if(viewModel != null) {
                count = viewModel.count;
            }
        }
        // The listener is attached only on a full refresh.
        if((dirtyFlags & (0x2L)) != 0) {
            ((MaterialButton) this.actionButton).setOnClickListener(clickListener);
        }
        if((dirtyFlags & (0x3L)) != 0) {
            this.countView.setText(count);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 alone suffices because mask 0x3 also covers it, so the count is refreshed too.
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }
}
