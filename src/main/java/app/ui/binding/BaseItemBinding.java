package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.items.ItemViewModel;

/**
 * Holds the icon, title and subtitle views shared by item rows; subclasses decide how setItem
 * refreshes them.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public ItemViewModel item;
    public final TextView subtitle;
    public final TextView title;

    public BaseItemBinding(View view, ImageView icon2, TextView title2, TextView subtitle2, androidx.databinding.DataBindingComponent _bindingComponent) {
        super(_bindingComponent, view, 2);
        this.icon = icon2;
        this.title = title2;
        this.subtitle = subtitle2;
    }

    public abstract void setItem(ItemViewModel itemViewModel);

    /** A terms-and-privacy row (SessionStepsBinding's name for setItem); the rows are ItemViewModels. */
    public void setItemState(app.state.StepState itemState) {
        setItem((ItemViewModel) itemState);
    }

    /** A row as the help and profile bindings name it (items.ItemViewModel); the rows are app.items.ItemViewModels. */
    public void setItem(items.ItemViewModel itemViewModel) {
        setItem((ItemViewModel) itemViewModel);
    }
}
