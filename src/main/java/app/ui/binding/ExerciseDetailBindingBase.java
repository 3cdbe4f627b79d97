/*
 * Abstract binding for an exercise detail screen that holds its text views, icons, four dividers
 * and four nested row bindings, plus an ExerciseViewState model for subclasses to fill. The
 * constructor only stores the views and tells ViewDataBinding that the layout can observe nine
 * local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.exercise2.ExerciseViewState;

public abstract class ExerciseDetailBindingBase extends ViewDataBinding {
   public final ImageView badgeIcon;
   public final TextView captionView;
   public final View divider1;
   public final View divider2;
   public final View divider3;
   public final View divider4;
   public final TextView footerView;
   /**
    * The four row fields are child bindings of TitleRowBindingBase; each one binds its own
    * ExerciseItem through setModel.
    */
   public final TitleRowBindingBase fourthRowBinding;
   public final ImageView iconView;
   /**
    * Left null by the constructor; subclasses assign it.
    */
   public ExerciseViewState model;
   public final TitleRowBindingBase secondRowBinding;
   public final TitleRowBindingBase thirdRowBinding;
   public final TitleRowBindingBase firstRowBinding;
   public final TextView subtitleView;
   public final TextView titleView;
   public final TextView valueView;

   public ExerciseDetailBindingBase(DataBindingComponent bindingComponent, View root, TextView titleView, ImageView iconView, TextView subtitleView, TextView valueView, TitleRowBindingBase firstRowBinding, TitleRowBindingBase secondRowBinding, TitleRowBindingBase thirdRowBinding, TextView captionView, TitleRowBindingBase fourthRowBinding, View divider1, View divider2, View divider3, ImageView badgeIcon, View divider4, TextView footerView) {
      super(bindingComponent, root, 9);
      this.titleView = titleView;
      this.iconView = iconView;
      this.subtitleView = subtitleView;
      this.valueView = valueView;
      this.firstRowBinding = firstRowBinding;
      this.secondRowBinding = secondRowBinding;
      this.thirdRowBinding = thirdRowBinding;
      this.captionView = captionView;
      this.fourthRowBinding = fourthRowBinding;
      this.divider1 = divider1;
      this.divider2 = divider2;
      this.divider3 = divider3;
      this.badgeIcon = badgeIcon;
      this.divider4 = divider4;
      this.footerView = footerView;
   }
}
