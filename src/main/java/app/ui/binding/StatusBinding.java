/*
 * Base for bindings driven by a ProgressState. It holds the current state, which subclasses store
 * and observe through setProgressState.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.state.ProgressState;

public abstract class StatusBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public ProgressState progressState;

    static {
        DEFAULT_INDEX = 0;
    }

    public abstract void setProgressState(ProgressState progressState);

    public StatusBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
