/*
 * Base for generated bindings whose layout exposes two main views plus a view model, such as
 * MainDrawerBinding. Each constructor passes the layout's count of observable local fields to
 * ViewDataBinding (1, 4, 3 or 8), stores the two views, and then copies them into every alias
 * field, so a subclass may read either name. Java picks the constructor from the static types of
 * the last two arguments, so those types also fix the field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.base.BaseViewModel;
import de.ji.schwabe.tebonin.view.ExerciseResultHistoryView;

public abstract class ButtonBindingBase extends ViewDataBinding {
   public final View primaryView;
   /**
    * Typed Object because one constructor accepts a non-View second element; readers cast it back,
    * as MainDrawerBinding does to NavigationView.
    */
   public final Object secondaryView;
   /**
    * Left null here; a subclass's setVariable stores its model in it, as MainDrawerBinding does.
    */
   public BaseViewModel viewModel;
   /**
    * The Impls of this base name its two views and the model after their own layouts (firstView/
    * secondView, leftButton2/rightButton2, continueButton/privacyCheckBox; item, itemState,
    * mViewModel); each such name holds the same view as primaryView/secondaryView, and the model
    * names hold whatever the Impl's setVariable stores.
    */
   public View firstView, leftButton2, continueButton;
   public Object secondView, rightButton2, privacyCheckBox;
   public Object item, itemState, mViewModel;

   public ButtonBindingBase(DataBindingComponent bindingComponent, View root, View primaryView, View secondaryView) {
      super(bindingComponent, root, 1);
      this.primaryView = primaryView;
      this.secondaryView = secondaryView;
      this.firstView = this.leftButton2 = this.continueButton = this.primaryView;
      this.secondView = this.rightButton2 = this.privacyCheckBox = this.secondaryView;
   }

   /**
    * Reached only when the second argument is not statically a View, because a pair of Views
    * selects the overload above.
    */
   public ButtonBindingBase(DataBindingComponent bindingComponent, View root, View primaryView, Object secondaryView) {
      super(bindingComponent, root, 4);
      this.primaryView = primaryView;
      this.secondaryView = secondaryView;
      this.firstView = this.leftButton2 = this.continueButton = this.primaryView;
      this.secondView = this.rightButton2 = this.privacyCheckBox = this.secondaryView;
   }

   public ButtonBindingBase(DataBindingComponent bindingComponent, View root, MaterialButton primaryButton, MaterialButton secondaryButton) {
      super(bindingComponent, root, 3);
      this.primaryView = primaryButton;
      this.secondaryView = secondaryButton;
      this.firstView = this.leftButton2 = this.continueButton = this.primaryView;
      this.secondView = this.rightButton2 = this.privacyCheckBox = this.secondaryView;
   }

   public ButtonBindingBase(DataBindingComponent bindingComponent, View root, MaterialButton primaryButton, ExerciseResultHistoryView historyView) {
      super(bindingComponent, root, 8);
      this.primaryView = primaryButton;
      this.secondaryView = historyView;
      this.firstView = this.leftButton2 = this.continueButton = this.primaryView;
      this.secondView = this.rightButton2 = this.privacyCheckBox = this.secondaryView;
   }
}
