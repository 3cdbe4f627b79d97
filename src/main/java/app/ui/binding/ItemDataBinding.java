/*
 * Abstract binding for a layout with a content view, an image and a label, holding the
 * ImageTextViewModel that subclasses apply in setItemData. The constructor fixes the local field
 * count at 2 and stores the three views; setItem forwards its argument to setItemData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import list.ListItem;

public abstract class ItemDataBinding extends ViewDataBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView labelView;
    @Nullable
    public app.items.ImageTextViewModel itemData;

    public ItemDataBinding(DataBindingComponent bindingComponent, View root, View contentView, ImageView imageView, TextView labelView) {
        super(bindingComponent, root, 2);
        // rootView holds the contentView argument, not root, so it can be a different view than
        // the binding's root.
        this.rootView = contentView;
        this.imageView = imageView;
        this.labelView = labelView;
    }

    public abstract void setItemData(app.items.ImageTextViewModel itemData);

    /** setItemData under the name the profile screen's binding calls. */
    public void setItem(items.ItemData item) {
        setItemData(item);
    }
}
