/*
 * Abstract base for a binding that stores one logo view and declares a single observable local
 * field to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LogoBindingBase extends ViewDataBinding {
   public final View logoView;

   public LogoBindingBase(DataBindingComponent bindingComponent, View root, View logoView) {
      super(bindingComponent, root, 1);
      this.logoView = logoView;
   }
}
