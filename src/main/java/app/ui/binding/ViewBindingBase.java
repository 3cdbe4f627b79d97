/*
 * Abstract binding base that keeps one view under two names and, in one constructor, a
 * ConstraintLayout in tag.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
   public final View rootView;
   /**
    * Set only by the second constructor; the first leaves it null.
    */
   public Object tag;
   /** ResultCountBinding's name for rootView (its button). */
   public View actionButton;

   public ViewBindingBase(DataBindingComponent bindingComponent, View root, View rootView) {
      super(bindingComponent, root, 1);
      this.rootView = rootView;
      this.actionButton = rootView;
   }

   public ViewBindingBase(DataBindingComponent bindingComponent, View root, View rootView, ConstraintLayout layout) {
      // This layout declares no observable local fields.
      super(bindingComponent, root, 0);
      this.rootView = rootView;
      this.actionButton = rootView;
      this.tag = layout;
   }
}
