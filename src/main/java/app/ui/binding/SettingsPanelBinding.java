/*
 * Abstract binding that holds the views of a settings panel: title, subtitle and value texts, an
 * options group, an action button, a radio button group, and min and max labels. The constructor
 * stores the view references and tells ViewDataBinding there are 6 observable local slots. The
 * mViewModel field is there for a subclass to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.ceryle.radiorealbutton.RadioRealButtonGroup;

import com.google.android.material.button.MaterialButton;

import setup.ExerciseViewModel;

public abstract class SettingsPanelBinding extends ViewDataBinding {
   public final MaterialButton actionButton;
   public final Group optionsGroup;
   public final RadioRealButtonGroup radioGroup;
   public final TextView subtitleText;
   public final TextView titleText;
   /**
    * Declared with the fully qualified exercisestep.ExerciseViewModel type, not the
    * setup.ExerciseViewModel that is imported.
    */
   public exercisestep.ExerciseViewModel mViewModel;
   public final TextView maxLabel;
   public final TextView minLabel;
   public final TextView valueText;

   public SettingsPanelBinding(DataBindingComponent bindingComponent, View root, TextView titleText, TextView subtitleText, Group optionsGroup, MaterialButton actionButton, TextView valueText, RadioRealButtonGroup radioGroup, TextView minLabel, TextView maxLabel) {
      super(bindingComponent, root, 6);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.optionsGroup = optionsGroup;
      this.actionButton = actionButton;
      this.valueText = valueText;
      this.radioGroup = radioGroup;
      this.minLabel = minLabel;
      this.maxLabel = maxLabel;
   }
}
