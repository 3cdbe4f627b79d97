/*
 * Abstract binding for a settings row with a title and a switch. It stores both views, reserves 2
 * local observable slots and leaves setItem to the implementing class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import settings.SettingsState;

public abstract class SwitchItemBinding extends ViewDataBinding {
   public SettingsState mItem;
   public final TextView titleText;
   public final SwitchCompat switchView;

   public SwitchItemBinding(DataBindingComponent bindingComponent, View root, TextView titleText, SwitchCompat switchView) {
      super(bindingComponent, root, 2);
      this.titleText = titleText;
      this.switchView = switchView;
   }

   public abstract void setItem(SettingsState item);
}
