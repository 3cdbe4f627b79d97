package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.controls.ButtonTextViewModel;
import app.exercise.BaseExerciseViewModel;
import app.exercise.session.ExerciseEvent;
import app.ui.ViewBindingAdaptersKt;
import app.ui.listeners.ClickListener;

/**
 * Binds a ButtonTextViewModel. Dirty bits: 1 is its started field, 2 the model, 4 model field 4, 8
 * the first full pass.
 */
public final class ButtonTextItemBinding extends TermsBaseBinding implements ClickListener.IndexCallback {
    public static final SparseIntArray viewIdIndex;
    public final ClickListener button;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(2131361977, 5);
        sparseIntArray.put(2131362132, 6);
    }

    public ButtonTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdIndex));
    }

    private ButtonTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, ((TextView) bindings[1]), (MaterialButton) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        TextView titleText = (TextView) bindings[1];
        ImageView image = (ImageView) bindings[5];
        Guideline guideline = (Guideline) bindings[6];
        this.dirtyFlags = -1;
        this.titleView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.firstView.setTag((Object) null);
        this.secondView.setTag((Object) null);
        this.footerView.setTag((Object) null);
        setRootTag(view);
        this.button = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 5 is 1|4, so a started change updates both the visibility of the two text views and the
     * button label.
     */
    public final boolean onChangeItemState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 5;
        }
        return true;
    }

    @Override
    public final void onIndexSelected(int index) {
        BaseExerciseViewModel vm = (ButtonTextViewModel) this.item;
        if (vm != null) {
            vm.sendEvent(ExerciseEvent.OnResume.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        int buttonText;
        boolean visibility;
        int itemTitle;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visibility2 = false;
        ButtonTextViewModel vm = (ButtonTextViewModel) this.item;
        if ((15 & dirtyFlags2) != 0) {
            if ((dirtyFlags2 & 11) != 0) {
                // A missing model or started field leaves visibility false.
                androidx.databinding.ObservableBoolean started = vm != null ? vm.started : null;
                updateRegistration(0, started);
                if (started != null) {
                    visibility2 = started.get();
                }
                visibility = visibility2;
            } else {
                visibility = false;
            }
            if ((dirtyFlags2 & 10) != 0) {
                if (vm != null) {
                    itemTitle = vm.titleRes;
                } else {
                    itemTitle = 0;
                }
            } else {
                itemTitle = 0;
            }
            if ((dirtyFlags2 & 14) != 0) {
                if (vm != null) {
                    // Reads vm.started directly, so a non-null model must carry a non-null started
                    // field. The label picks one of two resource ids from its current value.
                    if (vm.started.get()) {
                        buttonText = 2131886533;
                    } else {
                        buttonText = 2131886388;
                    }
                } else {
                    buttonText = 0;
                }
            } else {
                buttonText = 0;
            }
        } else {
            itemTitle = 0;
            buttonText = 0;
            visibility = visibility2;
        }
        if ((10 & dirtyFlags2) != 0) {
            this.titleView.setText(itemTitle);
        }
        if ((8 & dirtyFlags2) != 0) {
            this.firstView.setOnClickListener(this.button);
        }
        if ((dirtyFlags2 & 14) != 0) {
            ((MaterialButton) this.firstView).setText(buttonText);
        }
        if ((dirtyFlags2 & 11) != 0) {
            ViewBindingAdaptersKt.setVisibleIf((TextView) this.secondView, visibility);
            ViewBindingAdaptersKt.setVisibleIf((TextView) this.footerView, visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns 8 and discards pending bits. Bit 8 is in masks 11, 10 and 14, so every
            // view is still rewritten.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeItemState(fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        ButtonTextViewModel vm = (ButtonTextViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 4) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 != variableId) {
            return false;
        }
        ButtonTextViewModel vm = (ButtonTextViewModel) variable;
        updateRegistration(1, vm);
        this.item = vm;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        requestRebind();
        return true;
    }
}
