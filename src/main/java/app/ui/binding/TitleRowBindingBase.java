/*
 * Abstract binding for a row with title and subtitle texts, a separator, and left and right views,
 * holding the ExerciseItem it shows; the constructor declares one observable local field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.exercise2.ExerciseItem;

public abstract class TitleRowBindingBase extends ViewDataBinding {
   public final View leftView;
   public ExerciseItem model;
   public final View rightView;
   public final View separatorView;
   public final TextView subtitleView;
   public final TextView titleView;

   public TitleRowBindingBase(DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView, View separatorView, View leftView, View rightView) {
      super(bindingComponent, root, 1);
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.separatorView = separatorView;
      this.leftView = leftView;
      this.rightView = rightView;
   }

   /**
    * Implementations register and store the item and request a rebind, as TitleRowBinding does.
    */
   public abstract void setModel(ExerciseItem model);
}
