/*
 * Binds a DownloadFilesViewModel to a progress row. The title and footer text come from the
 * model's current ThemeRes state, the progress bar from an observable integer, and a button, an
 * image and a group change visibility on one shared state check. Six dirty bits select the work in
 * f: 1 for progress, 2 for the state observable, 4 for the model itself, 8 and 16 for model fields
 * 9 and 7, and 32 for the setup bit from m. When the state is NoActionBar, a button click
 * completes the model. In any other state it performs a menu action and, if the uploader is not
 * running, starts an upload coroutine on the IO dispatcher.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;
import app.download.DownloadFilesViewModel;
import app.download.ThemeRes;
import app.download.UploadUserDataCoroutine;
import app.menu.MenuAction;
import app.ui.ViewBindingAdaptersKt;
import app.ui.listeners.ClickListener;

public final class ProgressItemBinding extends TermsBaseBinding implements ClickListener.IndexCallback {
    /**
     * Slots 7 and 8 of the 9-slot array from mapBindings are found by id rather than by tag.
     */
    public static final SparseIntArray viewIdIndex;
    public final MaterialButton button;
    public final ClickListener clickListener;
    public long dirtyFlags;
    public final Group group;

    static {
        SparseIntArray array = new SparseIntArray();
        viewIdIndex = array;
        array.put(2131362200, 7);
        array.put(2131362120, 8);
    }

    public ProgressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdIndex));
    }

    private ProgressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, ((ImageView) bindings[2]), (TextView) bindings[3], (ProgressBar) bindings[4], (TextView) bindings[5]);
        ImageView imageView = (ImageView) bindings[2];
        Guideline guideline = (Guideline) bindings[8];
        ImageView secondImage = (ImageView) bindings[7];
        // m overwrites this with 32 before the constructor returns.
        this.dirtyFlags = -1;
        ((ImageView) this.firstView).setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        Group group2 = (Group) bindings[1];
        this.group = group2;
        group2.setTag((Object) null);
        MaterialButton materialButton = (MaterialButton) bindings[6];
        this.button = materialButton;
        materialButton.setTag((Object) null);
        this.titleView.setTag((Object) null);
        ((ProgressBar) this.secondView).setTag((Object) null);
        ((TextView) this.footerView).setTag((Object) null);
        x(view);
        // onIndexSelected ignores the listener index 1.
        this.clickListener = new ClickListener(this, 1);
        m();
    }

    /**
     * Handles slot 1, which f pairs with the state observable, and sets 26 (bits 2, 8 and 16).
     * Example: the state changes, so 26&52 is 16 and the title updates, 26&44 is 8 and the
     * visibility check reruns, 26&38 is 2 and the footer updates, while 26&37 is 0 and the
     * progress is skipped.
     */
    public final boolean onChangeModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 26;
        }
        return true;
    }

    /**
     * Handles slot 0, which f pairs with the progress observable. Field 0 sets bit 1, which
     * appears only in mask 37 and so refreshes only the progress bar.
     */
    public final boolean onChangeStateFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void onIndexSelected(int index) {
        DownloadFilesViewModel vm = (DownloadFilesViewModel) this.item;
        if (vm != null) {
            // areEqual compares the current state with the NoActionBar singleton. That case clears
            // pending and completes the model; any other state, null included, performs the menu
            // action.
            if (Intrinsics.areEqual(vm.state.get(), ThemeRes.NoActionBar.INSTANCE)) {
                vm.pending = false;
                vm.complete();
            } else {
                vm.perform(new MenuAction(5, vm));
                // The upload coroutine is launched in the model's viewModelScope on the IO
                // dispatcher, and only when isRunning reports false.
                if (!vm.uploader.isRunning()) {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UploadUserDataCoroutine(vm, null));
                }
            }
        }
    }

    @Override
    public final void f() {
        int themeRes;
        long dirtyFlags2;
        int progress;
        boolean theme;
        int stateValue3;
        // Snapshot and clear under the lock, so changes flagged during the update wait for the
        // next pass.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DownloadFilesViewModel vm = (DownloadFilesViewModel) this.item;
        // Mask 63 covers all six bits; with none set, every value keeps its default and no view is
        // touched.
        if ((63 & dirtyFlags2) != 0) {
            // Title text depends on the kind of the current state.
            if ((dirtyFlags2 & 52) != 0 && vm != null) {
                // Mask 52 (bits 4, 16, 32) with a model: the first matching class in the chain
                // picks the string resource. Any other state, including null, takes the last
                // fallback resource.
                ThemeRes stateValue4 = vm.state.get();
                if (stateValue4 instanceof ThemeRes.DialogTheme.DialogLight) {
                    stateValue3 = 2131886392;
                } else if (stateValue4 instanceof ThemeRes.DialogTheme.DialogDarkFloating) {
                    stateValue3 = 2131886560;
                } else if (stateValue4 instanceof ThemeRes.DialogTheme.DialogDark) {
                    stateValue3 = 2131886395;
                } else if (stateValue4 instanceof ThemeRes.DialogTheme.DialogLightFloating) {
                    stateValue3 = 2131886521;
                } else {
                    stateValue3 = 2131886226;
                }
            } else {
                stateValue3 = 0;
            }
            // Mask 37 (bits 1, 4, 32): progress is read through the observable passed to A with
            // slot 0, and is 0 when no model is bound.
            if ((dirtyFlags2 & 37) != 0) {
                androidx.databinding.ObservableInt progressField;
                if (vm != null) {
                    progressField = vm.progress;
                } else {
                    progressField = null;
                }
                A(0, progressField);
                if (progressField != null) {
                    progress = progressField.get();
                } else {
                    progress = 0;
                }
            } else {
                progress = 0;
            }
            Object themeRes2;
            // Mask 44 (bits 4, 8, 32): theme is true only when a model is present and its state is
            // none of the listed types. Because null matches no instanceof, a null state also
            // gives true.
            if ((44 & dirtyFlags2) != 0 && vm != null
                    && !((themeRes2 = vm.state.get()) instanceof ThemeRes.DialogTheme)
                    && !(themeRes2 instanceof ThemeRes.Light)
                    && !(themeRes2 instanceof ThemeRes.DialogTheme.DialogDark)
                    && !(themeRes2 instanceof ThemeRes.NoActionBar)) {
                theme = true;
            } else {
                theme = false;
            }
            // Mask 38 (bits 2, 4, 32): the footer uses the state's own textRes, or 0 when the
            // model or the state is null.
            if ((dirtyFlags2 & 38) != 0) {
                androidx.databinding.ObservableField stateField;
                if (vm != null) {
                    stateField = vm.state;
                } else {
                    stateField = null;
                }
                A(1, stateField);
                ThemeRes stateValue5 = stateField != null ? (ThemeRes) stateField.get() : null;
                if (stateValue5 != null) {
                    themeRes = stateValue5.textRes;
                } else {
                    themeRes = 0;
                }
            } else {
                themeRes = 0;
            }
        } else {
            themeRes = 0;
            theme = false;
            stateValue3 = 0;
            progress = 0;
        }
        if ((32 & dirtyFlags2) != 0) {
            // Bit 32 comes only from m, so the button listener is attached on a setup pass.
            this.button.setOnClickListener(this.clickListener);
        }
        if ((44 & dirtyFlags2) != 0) {
            // All four views are driven from the same theme flag and are reapplied together
            // whenever mask 44 is hit.
            ViewBindingAdaptersKt.setVisibleIf((ImageView) this.firstView, theme);
            ViewBindingAdaptersKt.setInvisibleIf(this.group, theme);
            ViewBindingAdaptersKt.setGoneIf(this.button, theme);
            ViewBindingAdaptersKt.setInvisibleUnless((ProgressBar) this.secondView, theme);
        }
        if ((52 & dirtyFlags2) != 0) {
            this.titleView.setText(stateValue3);
        }
        if ((dirtyFlags2 & 37) != 0) {
            ((ProgressBar) this.secondView).setProgress(progress);
        }
        if ((dirtyFlags2 & 38) != 0) {
            ((TextView) this.footerView).setText(themeRes);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            // The assignment leaves only bit 32, which belongs to masks 52, 37, 44 and 38 and so
            // still recomputes every value.
            this.dirtyFlags = 32;
        }
        v();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to onChangeStateFlag and slot 1 to onChangeModel, matching the slots f gives
        // the progress and state observables. Slot 2 is the model, whose fields 0, 9 and 7 set
        // bits 4, 8 and 16.
        if (localFieldId == 0) {
            return onChangeStateFlag(fieldId);
        }
        if (localFieldId == 1) {
            return onChangeModel(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        DownloadFilesViewModel vm = (DownloadFilesViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 7) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public final boolean y(int variableId, Object object) {
        // Only variable id 23 is accepted. Slot 2 matches the model branch of onFieldChange, and
        // bit 4 is in every value mask, so every view value is recomputed.
        if (23 != variableId) {
            return false;
        }
        DownloadFilesViewModel vm = (DownloadFilesViewModel) object;
        A(2, vm);
        this.item = vm;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        e(23);
        v();
        return true;
    }
}
