/*
 * Abstract binding base that only exposes one FrameLayout container supplied by a subclass, and
 * reserves no observable slots because it passes NUM_VIEW_BINDINGS, zero, to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class FrameContainerBinding extends ViewDataBinding {

    public static final int NUM_VIEW_BINDINGS = 0;

    public final FrameLayout mContainer;

    public FrameContainerBinding(DataBindingComponent component, View root,
                                 FrameLayout container) {
        super(component, root, NUM_VIEW_BINDINGS);
        this.mContainer = container;
    }
}
