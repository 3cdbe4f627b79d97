/*
 * Binds one exercise row (title, subtitle, separator, and colored left and right bars) to an
 * ExerciseItem. setModel observes the item as local field 0 and marks bit 1. executeBindings then
 * reads the item's flags, picks color resources and a bold or normal style from them, and applies
 * all views in one block. The constructor leaves dirtyFlags at 0 and requests no rebind, so
 * nothing is drawn until setModel or invalidateAll runs.
 */
package app.ui.binding;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.TextData;
import app.ui.ViewBindingAdaptersKt;
import app.exercise2.ExerciseItem;

public final class TitleRowBinding extends TitleRowBindingBase {
   public long dirtyFlags;

   public TitleRowBinding(DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView, View separatorView, View leftView, View rightView) {
      super(bindingComponent, root, titleView, subtitleView, separatorView, leftView, rightView);
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ExerciseItem item = this.model;
      TextData textData = null;
      boolean rightHighlighted = false;
      // Bits 1 (model) and 2 (invalidateAll) both lead to a full reload of every view.
      long changed = dirty & 3L;
      String subtitle;
      boolean leftVisible;
      boolean separatorInvisible;
      int typefaceStyle;
      int titleColor;
      int subtitleColor;
      int leftColor;
      int rightColor;
      if(changed != 0L) {
         boolean leftHighlighted;
         if(item != null) {
            textData = item.textData;
            rightHighlighted = item.rightHighlighted;
            subtitle = item.subtitle;
            leftHighlighted = item.leftHighlighted;
            leftVisible = item.leftVisible;
            separatorInvisible = item.separatorInvisible;
            // 1 and 0 are Typeface.BOLD and Typeface.NORMAL.
            typefaceStyle = item.bold ? 1 : 0;
         } else {
            // With no item, every flag is false and the texts are null, so the row is drawn plain
            // with the left bar invisible.
            subtitle = null;
            typefaceStyle = 0;
            leftHighlighted = false;
            leftVisible = false;
            separatorInvisible = false;
         }

         if(changed != 0L) {
            // These branch bits go into the local copy only: 8 or 4 for the right bar, 32 or 16
            // for the left, 640 or 320 for bold or normal.
            dirty |= rightHighlighted ? 8L : 4L;
         }

         if((dirty & 3L) != 0L) {
            dirty |= leftHighlighted ? 32L : 16L;
         }

         if((dirty & 3L) != 0L) {
            dirty |= typefaceStyle != 0 ? 640L : 320L;
         }

         // A highlighted bar uses the same color resource as a bold title; otherwise both bars
         // share another resource.
         rightColor = rightHighlighted ? ViewDataBinding.getColorFromResource(this.rightView, 2131099701) : ViewDataBinding.getColorFromResource(this.rightView, 2131099833);
         leftColor = leftHighlighted ? ViewDataBinding.getColorFromResource(this.leftView, 2131099701) : ViewDataBinding.getColorFromResource(this.leftView, 2131099833);
         TextView subtitleText = this.subtitleView;
         // Example: a bold item gives style 1 and separate title and subtitle colors; a normal
         // item gives style 0 and the same color resource for both.
         subtitleColor = typefaceStyle != 0 ? ViewDataBinding.getColorFromResource(subtitleText, 2131099684) : ViewDataBinding.getColorFromResource(subtitleText, 2131099745);
         TextView titleText = this.titleView;
         titleColor = typefaceStyle != 0 ? ViewDataBinding.getColorFromResource(titleText, 2131099701) : ViewDataBinding.getColorFromResource(titleText, 2131099745);
      } else {
         subtitle = null;
         typefaceStyle = 0;
         subtitleColor = 0;
         rightColor = 0;
         leftColor = 0;
         titleColor = 0;
         leftVisible = false;
         separatorInvisible = false;
      }

      if((dirty & 3L) != 0L) {
         this.titleView.setTextColor(titleColor);
         TextView titleText = this.titleView;
         // Typeface.create derives the style from the view's current face, and passing the style
         // again lets TextView fake bold when that face has no bold variant.
         titleText.setTypeface(Typeface.create(titleText.getTypeface(), typefaceStyle), typefaceStyle);
         ViewBindingAdaptersKt.setupSubLabel(this.titleView, textData);
         TextViewBindingAdapter.setText(this.subtitleView, subtitle);
         this.subtitleView.setTextColor(subtitleColor);
         TextView subtitleText = this.subtitleView;
         subtitleText.setTypeface(Typeface.create(subtitleText.getTypeface(), typefaceStyle), typefaceStyle);
         // Visibility and both backgrounds are applied every time, so a reused row drops its old
         // colors.
         ViewBindingAdaptersKt.setInvisibleIf(this.separatorView, separatorInvisible);
         this.leftView.setBackground(new ColorDrawable(leftColor));
         ViewBindingAdaptersKt.setInvisibleUnless(this.leftView, leftVisible);
         this.rightView.setBackground(new ColorDrawable(rightColor));
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId == 0) {
         ExerciseItem item = (ExerciseItem)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if(23 == variableId) {
         // setVariable with id 23 delegates here, so both paths register and mark the model the
         // same way.
         this.setModel((ExerciseItem)value);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setModel(ExerciseItem model) {
      // Registering replaces the previous item's observer, so only the current item's field 0 sets
      // bit 1.
      this.updateRegistration(0, model);
      this.model = model;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(23);
      this.requestRebind();
   }
}
