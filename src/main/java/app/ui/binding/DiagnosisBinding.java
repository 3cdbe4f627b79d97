/*
 * Binds a DiagnosisViewModel to a screen of choice buttons, three option labels, a card and two
 * buttons inherited from ButtonBindingBase. Seven ClickListeners, each built with a fixed index,
 * route clicks to onIndexSelected, which writes the view model's diagnosis and loading observables
 * or navigates with the current diagnosis and user data. Changes to loading (local field 0),
 * diagnosis (1) and the view model itself (2) OR bits into mDirtyFlags. f then takes and clears
 * the flags under the lock and recomputes only the values whose mask meets those bits. Bit 256
 * marks the full first pass requested by m.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.diagnosis.DiagnosisConfirmationAction;
import app.diagnosis.DiagnosisViewModel;
import app.ui.ViewBindingAdaptersKt;
import app.ui.listeners.ClickListener;
import app.base.BaseViewModel;
import de.ji.schwabe.tebonin.model.Diagnosis;
import de.ji.schwabe.tebonin.model.UserData;
import app.resources.ResourceProvider;

public final class DiagnosisBinding extends ButtonBindingBase implements ClickListener.IndexCallback {
    /**
     * Bit meanings as used below: 1 loading changed, 2 diagnosis changed, 4 view model replaced or
     * fully changed, 8/16/32/64/128 single view-model properties, 256 first pass.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final MaterialButton leftButton;
    @NonNull
    public final MaterialButton rightButton;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView leftOptionText;
    @NonNull
    public final TextView rightOptionText;
    @NonNull
    public final TextView bothOptionText;
    public final ClickListener submitListener;
    public final ClickListener rightListener;
    public final ClickListener bothListener;
    public final ClickListener clearListener;
    public final ClickListener leftListener;
    public final ClickListener noneListener;
    public final ClickListener otherListener;

    public DiagnosisBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 9, null, null));
    }

    private DiagnosisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[3], (MaterialButton) bindings[8]);
        ((MaterialButton) this.leftButton2).setTag((Object) null);
        ((MaterialButton) this.rightButton2).setTag((Object) null);
        ConstraintLayout root_ = (ConstraintLayout) bindings[0];
        root_.setTag((Object) null);
        this.leftButton = (MaterialButton) bindings[1];
        this.leftButton.setTag((Object) null);
        this.rightButton = (MaterialButton) bindings[2];
        this.rightButton.setTag((Object) null);
        this.cardView = (MaterialCardView) bindings[4];
        this.cardView.setTag((Object) null);
        this.leftOptionText = (TextView) bindings[5];
        this.leftOptionText.setTag((Object) null);
        this.rightOptionText = (TextView) bindings[6];
        this.rightOptionText.setTag((Object) null);
        this.bothOptionText = (TextView) bindings[7];
        this.bothOptionText.setTag((Object) null);
        this.x(root);
        // The index passed to each listener is the case number onIndexSelected receives, e.g.
        // submitListener gives 7.
        this.submitListener = new ClickListener(this, 7);
        this.rightListener = new ClickListener(this, 5);
        this.bothListener = new ClickListener(this, 6);
        this.clearListener = new ClickListener(this, 3);
        this.leftListener = new ClickListener(this, 4);
        this.noneListener = new ClickListener(this, 1);
        this.otherListener = new ClickListener(this, 2);
        this.m();
    }

    public final boolean onDiagnosisChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 250 is 2+8+16+32+64+128: it refreshes the diagnosis observer, both selections,
                // the label, the sided state and the submit button, but not bit 1, so the card's
                // visibility is left as it was.
                this.mDirtyFlags |= 250L;
                return true;
            }
        }
        return false;
    }

    public final boolean onLoadingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 121 is 1+8+16+32+64: the card, both selections, the label and the sided state
                // are recomputed, while the submit button (mask 388) keeps its enabled state.
                this.mDirtyFlags |= 121L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onIndexSelected(int index) {
        DiagnosisViewModel viewModel;
        // Every case does nothing when no view model is set yet.
        switch (index) {
            case 1:
                viewModel = (DiagnosisViewModel) this.mViewModel;
                if (viewModel != null) {
                    viewModel.diagnosis.set(Diagnosis.Acute.INSTANCE);
                }
                break;
            case 2:
                viewModel = (DiagnosisViewModel) this.mViewModel;
                if (viewModel != null) {
                    viewModel.diagnosis.set(Diagnosis.Chronic.INSTANCE);
                }
                break;
            // Clearing also sets loading, so on the next pass the card shows, left and right are
            // unselected, the sided state reads selected and submit is disabled.
            case 3:
                viewModel = (DiagnosisViewModel) this.mViewModel;
                if (viewModel != null) {
                    viewModel.diagnosis.set(null);
                    viewModel.loading.set(true);
                }
                break;
            case 4:
                viewModel = (DiagnosisViewModel) this.mViewModel;
                if (viewModel != null) {
                    viewModel.diagnosis.set(new Diagnosis.DiagnosisCase(Diagnosis.DiagnosisCase.Side.LEFT));
                }
                break;
            case 5:
                viewModel = (DiagnosisViewModel) this.mViewModel;
                if (viewModel != null) {
                    viewModel.diagnosis.set(new Diagnosis.DiagnosisCase(Diagnosis.DiagnosisCase.Side.RIGHT));
                }
                break;
            case 6:
                viewModel = (DiagnosisViewModel) this.mViewModel;
                if (viewModel != null) {
                    viewModel.diagnosis.set(new Diagnosis.DiagnosisCase(Diagnosis.DiagnosisCase.Side.LEFT_AND_RIGHT));
                }
                break;
            // The action is built from whatever diagnosis and user data hold at click time; a null
            // diagnosis is passed through unchanged.
            case 7:
                viewModel = (DiagnosisViewModel) this.mViewModel;
                if (viewModel != null) {
                    Diagnosis diagnosis = (Diagnosis) viewModel.diagnosis.get();
                    UserData userData = (UserData) viewModel.userData.get();
                    viewModel.navigate(new DiagnosisConfirmationAction(diagnosis, userData), false, null, null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void f() {
        long mutableDirtyFlags;
        synchronized (this) {
            mutableDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // With no view model, every computed value below stays false or null, so the views are
        // reset rather than left stale.
        DiagnosisViewModel viewModel = (DiagnosisViewModel) this.mViewModel;
        String optionText = null;
        boolean leftSelected;
        boolean submitEnabled;
        boolean cardVisible;
        boolean rightSelected;
        boolean bothSelected;
        // 511 covers all nine bits; when none is set, the else branch gives defaults.
        if ((mutableDirtyFlags & 511L) != 0L) {
            // Only while loading is false: e.g. diagnosis null or Acute gives true, Chronic gives
            // false.
            if ((mutableDirtyFlags & 268L) != 0L && viewModel != null && !viewModel.loading.get()) {
                Diagnosis diagnosis = viewModel.diagnosis.get();
                leftSelected = diagnosis == null || diagnosis.equals(Diagnosis.Acute.INSTANCE);
            } else {
                leftSelected = false;
            }

            // Submit is enabled only once any diagnosis is set, e.g. after picking a side;
            // clearing with index 3 disables it again.
            submitEnabled = (mutableDirtyFlags & 388L) != 0L && viewModel != null && viewModel.diagnosis.get() != null;

            if ((mutableDirtyFlags & 324L) != 0L && viewModel != null) {
                Diagnosis diagnosis = viewModel.diagnosis.get();
                // True with no diagnosis, while loading, or when a sided DiagnosisCase is chosen;
                // Acute or Chronic with loading false gives false.
                bothSelected = diagnosis == null || viewModel.loading.get() || diagnosis instanceof Diagnosis.DiagnosisCase;
            } else {
                bothSelected = false;
            }

            // The loading observable is handed to A under local id 0, the same id onFieldChange
            // routes to onLoadingChanged.
            if ((mutableDirtyFlags & 261L) != 0L) {
                ObservableBoolean loading = viewModel != null ? viewModel.loading : null;
                this.A(0, loading);
                // The card's visibility follows loading directly; a missing loading field counts
                // as hidden.
                cardVisible = loading != null && loading.get();
            } else {
                cardVisible = false;
            }

            if ((mutableDirtyFlags & 276L) != 0L && viewModel != null && !viewModel.loading.get()) {
                Diagnosis diagnosis = viewModel.diagnosis.get();
                rightSelected = diagnosis == null || diagnosis.equals(Diagnosis.Chronic.INSTANCE);
            } else {
                rightSelected = false;
            }

            if ((mutableDirtyFlags & 262L) != 0L) {
                // Re-run on the first pass or when the view model or diagnosis changes, so a new
                // view model's diagnosis field takes over id 1.
                this.A(1, viewModel != null ? viewModel.diagnosis : null);
            }

            // The base text comes from a string resource; while loading is true the plain text is
            // used even if a sided case is already set.
            if ((mutableDirtyFlags & 292L) != 0L && viewModel != null) {
                ResourceProvider resources = viewModel.resourceProvider;
                Diagnosis diagnosis = viewModel.diagnosis.get();
                // The label gets the chosen side appended once a sided diagnosis is set
                optionText = !viewModel.loading.get() && diagnosis instanceof Diagnosis.DiagnosisCase
                        ? resources.getString(2131886191) + " " + resources.getString(((Diagnosis.DiagnosisCase) diagnosis).side.optionText)
                        : resources.getString(2131886191);
            }
        } else {
            optionText = null;
            rightSelected = false;
            bothSelected = false;
            leftSelected = false;
            submitEnabled = false;
            cardVisible = false;
        }

        // Only m sets bit 256, so the seven listeners are attached once; later passes triggered by
        // data changes skip this block.
        if ((mutableDirtyFlags & 256L) != 0L) {
            ((MaterialButton) this.leftButton2).setOnClickListener(this.clearListener);
            ((MaterialButton) this.rightButton2).setOnClickListener(this.submitListener);
            this.leftButton.setOnClickListener(this.noneListener);
            this.rightButton.setOnClickListener(this.otherListener);
            this.leftOptionText.setOnClickListener(this.leftListener);
            this.rightOptionText.setOnClickListener(this.rightListener);
            this.bothOptionText.setOnClickListener(this.bothListener);
        }

        if ((mutableDirtyFlags & 292L) != 0L) {
            TextViewBindingAdapter.setText((MaterialButton) this.leftButton2, optionText);
        }

        if ((mutableDirtyFlags & 324L) != 0L) {
            ((MaterialButton) this.leftButton2).setSelected(bothSelected);
        }

        if ((mutableDirtyFlags & 388L) != 0L) {
            ((MaterialButton) this.rightButton2).setEnabled(submitEnabled);
        }

        // Each setter runs only when its own mask is dirty, so unrelated changes leave that view's
        // state alone.
        if ((mutableDirtyFlags & 268L) != 0L) {
            this.leftButton.setSelected(leftSelected);
        }

        if ((mutableDirtyFlags & 276L) != 0L) {
            this.rightButton.setSelected(rightSelected);
        }

        if ((mutableDirtyFlags & 261L) != 0L) {
            // The card's visibility follows cardVisible, which is the loading value computed
            // above.
            ViewBindingAdaptersKt.setVisibleIf(this.cardView, cardVisible);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            // Only bit 256 remains, and since it is part of every mask, the first pass computes
            // and applies every value.
            this.mDirtyFlags = 256L;
        }

        this.v();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onLoadingChanged(fieldId);
            case 1:
                return this.onDiagnosisChanged(fieldId);
            case 2:
                // Field id 0 for the view model sets bit 4, which reaches every mask except the
                // listener block, as if a new view model had been set.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }

                    return true;
                } else if (fieldId == 18) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }

                    return true;
                } else if (fieldId == 20) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16L;
                    }

                    return true;
                } else if (fieldId == 3) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32L;
                    }

                    return true;
                } else if (fieldId == 19) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64L;
                    }

                    return true;
                } else if (fieldId == 11) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128L;
                    }

                    return true;
                } else {
                    // Property ids not listed here are ignored and reported as not handled.
                    return false;
                }
            default:
                return false;
        }
    }

    @Override
    public final boolean y(int variableId, Object variable) {
        // Variable id 23 is the view model; any other id is rejected.
        if (23 == variableId) {
            DiagnosisViewModel viewModel = (DiagnosisViewModel) variable;
            this.A(2, viewModel);
            this.mViewModel = viewModel;
            synchronized (this) {
                // Bit 4 alone is enough for f to recompute every value from the new view model.
                this.mDirtyFlags |= 4L;
            }

            this.e(23);
            this.v();
            return true;
        }
        return false;
    }
}
