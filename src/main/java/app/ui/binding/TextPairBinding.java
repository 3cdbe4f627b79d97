/*
 * Base for bindings that show two TextViews from an ExerciseListViewModel. It keeps both views and
 * the current model and leaves setItem to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.exercise2.ExerciseListViewModel;

public abstract class TextPairBinding extends ViewDataBinding {

    public ExerciseListViewModel item;
    public final TextView primaryView;
    public final TextView secondaryView;

    public TextPairBinding(DataBindingComponent bindingComponent, View root,
            TextView primaryView, TextView secondaryView) {
        // Four observable slots cover the model and three of its fields, which is how
        // CountPairBinding uses slots 0 to 3.
        super(bindingComponent, root, 4);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    public abstract void setItem(ExerciseListViewModel item);

    /** setItem under the name the overview's list binding calls. */
    public void setViewModel(ExerciseListViewModel viewModel) {
        setItem(viewModel);
    }
}
