/*
 * Base for bindings around one ImageView driven by a MainViewModel. imageView and icon hold the
 * same view, setContent forwards to the subclass's setHolder, and five local observable slots are
 * reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MainViewModel;

public abstract class IconBinding extends ViewDataBinding {
    public MainViewModel content;
    public final ImageView imageView;
    public MainViewModel holder;
    public final ImageView icon;

    public IconBinding(DataBindingComponent bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 5);
        this.imageView = imageView;
        this.icon = imageView;
    }

    public void setContent(MainViewModel content) { setHolder(content); }

    public abstract void setHolder(MainViewModel holder);
}
