/*
 * Abstract holder for the three views a layout binding exposes. Each of the four constructors
 * passes the root and a local field count to ViewDataBinding, stores the three views in firstView,
 * secondView and textView, and then points nine alias fields at those same three objects.
 * Subclasses can then reach a view under their own layout's name. The constructors differ only in
 * view types, argument order and the local field count they pass (2, 1, 5 and 1).
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsBinding extends ViewDataBinding {
    /**
     * Holds the subclass's model as a plain Observable, and each subclass casts it back;
     * DiagnosisDetailBinding keeps its DiagnosisConfirmationViewModel here.
     */
    public Observable listenerField;
    /**
     * The Impls name the three views and the model after their own layouts (ExerciseCardBinding:
     * cardView/iconView/labelView, ItemStateBinding: imageView/primaryView/secondaryView,
     * ReportEmptyStateBinding: heading/itemList/actionButton; item, itemState): each holds the same
     * view as firstView/secondView/textView, the model names what the Impl's setVariable stores.
     */
    public View cardView, imageView, heading, iconView, secondaryView, itemList;
    public TextView labelView, primaryView, actionButton;
    /**
     * No constructor assigns these, so they stay null until a subclass sets them.
     */
    public Object item, itemState;
    @NonNull
    public final View firstView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View secondView;

    public ButtonsBinding(DataBindingComponent bindingComponent, View root, View first, View second, TextView textView) {
        super(bindingComponent, root, 2);
        this.firstView = first;
        this.secondView = second;
        this.textView = textView;
        // The aliases are plain copies made once; since they are public and not final, reassigning
        // one later leaves the others and the final fields unchanged.
        this.cardView = this.imageView = this.heading = this.firstView;
        this.iconView = this.secondaryView = this.itemList = this.secondView;
        this.labelView = this.primaryView = this.actionButton = this.textView;
    }

    public ButtonsBinding(View root, ImageView imageView, TextView titleText, TextView descriptionText, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 1);
        this.firstView = imageView;
        this.textView = titleText;
        this.secondView = descriptionText;
        this.cardView = this.imageView = this.heading = this.firstView;
        this.iconView = this.secondaryView = this.itemList = this.secondView;
        this.labelView = this.primaryView = this.actionButton = this.textView;
    }

    /**
     * Here the text view comes first in the argument list and secondView is a RecyclerView, which
     * the itemList alias therefore points at.
     */
    public ButtonsBinding(DataBindingComponent bindingComponent, View root, TextView textView, TextView first, RecyclerView recyclerView) {
        super(bindingComponent, root, 5);
        this.textView = textView;
        this.firstView = first;
        this.secondView = recyclerView;
        this.cardView = this.imageView = this.heading = this.firstView;
        this.iconView = this.secondaryView = this.itemList = this.secondView;
        this.labelView = this.primaryView = this.actionButton = this.textView;
    }

    /**
     * DiagnosisDetailBinding uses this form with two MaterialButtons and a title TextView.
     */
    public ButtonsBinding(DataBindingComponent bindingComponent, View root, MaterialButton first, MaterialButton second, TextView third) {
        super(bindingComponent, root, 1);
        this.firstView = first;
        this.secondView = second;
        this.textView = third;
        this.cardView = this.imageView = this.heading = this.firstView;
        this.iconView = this.secondaryView = this.itemList = this.secondView;
        this.labelView = this.primaryView = this.actionButton = this.textView;
    }
}
