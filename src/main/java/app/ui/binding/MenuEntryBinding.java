/*
 * Abstract base for a menu entry binding: it holds a public view model, leaves the setter
 * abstract, and passes the observable-field count through to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ObservableViewModel;

public abstract class MenuEntryBinding extends ViewDataBinding {

    public ObservableViewModel viewModel;

    public abstract void setViewModel(ObservableViewModel viewModel);

    public MenuEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
