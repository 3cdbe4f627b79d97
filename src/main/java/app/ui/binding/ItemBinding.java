/*
 * Abstract binding that holds a nullable ReportViewModel in item for subclasses to bind through
 * setItem; the constructor passes its local field count straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import report.ReportViewModel;

public abstract class ItemBinding extends ViewDataBinding {
    @Nullable
    public ReportViewModel item;

    public abstract void setItem(ReportViewModel item);

    public ItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
