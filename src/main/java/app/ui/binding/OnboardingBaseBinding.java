/*
 * Holds the onboarding screen's shared views as final fields filled from the constructor: an
 * overlay, the two buttons, the two icons, the page indicator and the step text. The subclass
 * supplies the views and assigns viewModel when its variable is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

import ui.fragment.PagedViewModel;

public abstract class OnboardingBaseBinding extends ViewDataBinding {

   public final View overlayView;

   public final MaterialButton skipButton;

   public final MaterialButton nextButton;

   public final ImageView leftIcon;

   public final ImageView rightIcon;

   public final PageIndicatorView pageIndicator;

   public final TextView stepText;

   /**
    * Written by the subclass's y() for variable id 23 and read in its f() and click handling; it
    * stays null until then.
    */
   public PagedViewModel viewModel;

   public OnboardingBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
         View overlayView, MaterialButton skipButton, MaterialButton nextButton,
         ImageView leftIcon, ImageView rightIcon, PageIndicatorView pageIndicator,
         TextView stepText) {
      super(_bindingComponent, _root, 3);
      this.overlayView = overlayView;
      this.skipButton = skipButton;
      this.nextButton = nextButton;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.pageIndicator = pageIndicator;
      this.stepText = stepText;
   }
}
