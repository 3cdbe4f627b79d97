/*
 * Abstract base holding the icon, title and detail views and the mVisible flag that a subclass's
 * setVisible stores and applies. The constructor takes the views in (root, icon, detail, title)
 * order and passes a local field count of 0, since nothing observable is tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class VisibilityToggleBinding extends ViewDataBinding {
    public boolean mVisible;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    public VisibilityToggleBinding(View root, ImageView iconView, TextView detailView, TextView titleView, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.detailView = detailView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setVisible(boolean visible);
}
