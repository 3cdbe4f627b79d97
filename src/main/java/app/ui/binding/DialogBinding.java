package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;

/**
 * Base holding a BaseViewModel. Subclasses cast it to the type they bind.
 */
public abstract class DialogBinding extends ViewDataBinding {
    public BaseViewModel viewModel;
    /** The model as the Impls name it (dialogHelper, mDialogHelper): what their setVariable stores. */
    public Object dialogHelper, mDialogHelper;

    public DialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
