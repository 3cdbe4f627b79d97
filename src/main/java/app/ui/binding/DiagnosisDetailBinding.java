/*
 * Binds a DiagnosisConfirmationViewModel, kept in the inherited listenerField, to a title TextView
 * and two MaterialButtons. Clicking the first button dismisses the view model. Clicking the second
 * stores the diagnosis and user data through the repository, tracks the diagnosis, sets
 * showKapseln and navigates. m sets bit 2 for the first pass, which also attaches both listeners;
 * setting the view model, or a field id 0 change reported for it, sets bit 1, and f then reloads
 * the title text from titleRes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.google.android.material.button.MaterialButton;

import app.repository.UserInformationRepository;
import app.ui.listeners.ClickListener;
import app.diagnosis.confirmation.DiagnosisConfirmationViewModel;
import de.ji.schwabe.tebonin.model.Diagnosis;
import de.ji.schwabe.tebonin.model.UserData;

public final class DiagnosisDetailBinding extends ButtonsBinding implements ClickListener.IndexCallback {
    // Views without binding expressions, mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;

    static {
        // These views take slots 4 to 7, after the bound views in slots 0 to 3.
        sViewsWithIds.put(2131362010, 4);
        sViewsWithIds.put(2131361978, 5);
        sViewsWithIds.put(2131361979, 6);
        sViewsWithIds.put(2131362134, 7);
    }

    public DiagnosisDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 title, 2 and 3 the buttons, 4 to 7 the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.o(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DiagnosisDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Buttons go first and second and the title third, matching ButtonsBinding's
        // MaterialButton constructor, which passes a local field count of 1.
        super(bindingComponent, root, (MaterialButton) bindings[2], (MaterialButton) bindings[3], (TextView) bindings[1]);
        ((MaterialButton) this.firstView).setTag((Object) null);
        ((MaterialButton) this.secondView).setTag((Object) null);
        this.textView.setTag((Object) null);
        ConstraintLayout root_ = (ConstraintLayout) bindings[0];
        root_.setTag((Object) null);
        this.x(root);
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        this.m();
    }

    @Override
    public final void onIndexSelected(int index) {
        switch (index) {
            case 1: {
                // With no view model set, a click does nothing.
                DiagnosisConfirmationViewModel viewModel = (DiagnosisConfirmationViewModel) this.listenerField;
                if (viewModel != null) {
                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                DiagnosisConfirmationViewModel viewModel = (DiagnosisConfirmationViewModel) this.listenerField;
                if (viewModel != null) {
                    UserInformationRepository repository = viewModel.repository;
                    ObservableField diagnosis = viewModel.diagnosis;
                    // The diagnosis is saved and tracked before showKapseln is set and the user
                    // data saved, and navigation comes last, after all repository writes.
                    repository.setDiagnosis((Diagnosis) diagnosis.get());
                    viewModel.tracking.track((Diagnosis) diagnosis.get());
                    viewModel.showKapseln.set(true);
                    UserData userData = viewModel.userData.get();
                    repository.setUserData(userData);
                    viewModel.navigate(new androidx.navigation.ActionOnlyNavDirections(2131361873), true, null, null);
                }
                break;
            }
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

        DiagnosisConfirmationViewModel viewModel = (DiagnosisConfirmationViewModel) this.listenerField;
        long dirtyBits = mutableDirtyFlags & 3L;
        // Read only when bit 1 or 2 is set and a view model exists; otherwise title stays 0.
        int title = dirtyBits != 0L && viewModel != null ? ((Number) viewModel.titleRes.getValue()).intValue() : 0;

        // Bit 2 only comes from m, so the listeners are attached on the first pass alone.
        if ((mutableDirtyFlags & 2L) != 0L) {
            ((MaterialButton) this.firstView).setOnClickListener(this.firstClickListener);
            ((MaterialButton) this.secondView).setOnClickListener(this.secondClickListener);
        }

        // Runs on the first pass and on every view model change, using the title read above.
        if (dirtyBits != 0L) {
            this.textView.setText(title);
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
            this.mDirtyFlags = 2L;
        }

        this.v();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // Only a field id 0 change of the view model counts; other property ids are ignored.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean y(int variableId, Object variable) {
        // Variable id 23 carries the view model; it is stored in listenerField, which
        // onIndexSelected and f read.
        if (23 == variableId) {
            DiagnosisConfirmationViewModel viewModel = (DiagnosisConfirmationViewModel) variable;
            this.A(0, viewModel);
            this.listenerField = viewModel;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            this.e(23);
            this.v();
            return true;
        }
        return false;
    }
}
