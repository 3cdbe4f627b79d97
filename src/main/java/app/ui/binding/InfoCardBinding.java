/*
 * Pushes an InfoCardModel into a card of image and text views. y() accepts the model under
 * variable id 23 and onFieldChange() reacts when that model reports field 0. Both only set bits in
 * dirtyFlags, and f() turns the pending bits into view updates. m() forces a full pass and runs at
 * the end of construction. The bitmask is the only shared state and is read and written while
 * synchronized on the binding, so f() works on a snapshot while new changes collect for the next
 * pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import info.InfoCardModel;
import app.ui.ViewBindingAdaptersKt;

import java.util.List;

public final class InfoCardBinding extends DialogBinding {

   public final View divider;

   public final TextView subtitleText;

   public final ImageView arrowIcon;

   public final TextView detailOneText;

   public final TextView detailThreeText;

   public final TextView detailTwoText;

   public final ImageView leftIconView;

   public final ImageView rightIconView;

   public final TextView titleText;

   public final ImageView thumbnailImage;

   public final TextView valueText;

   /**
    * Bit 0x1 marks a model change and bit 0x2 a full rebind; f() acts on either through the mask
    * 0x3. The starting -1 is replaced by m() before the constructor returns.
    */
   public long dirtyFlags = -1L;

   public InfoCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
      this(_bindingComponent, _root, ViewDataBinding.o(_bindingComponent, _root, 12, null, null));
   }

   /**
    * Slot 0 of o is the root ScrollView and slots 1 to 11 are the child views, in an order unlike
    * the field order: slot 10 is titleText and slot 4 is valueText.
    */
   private InfoCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] o) {
      super(_bindingComponent, _root, 1);
      ((ScrollView) o[0]).setTag(null);
      this.thumbnailImage = (ImageView) o[1];
      this.thumbnailImage.setTag(null);
      this.titleText = (TextView) o[10];
      this.titleText.setTag(null);
      this.subtitleText = (TextView) o[11];
      this.subtitleText.setTag(null);
      this.leftIconView = (ImageView) o[2];
      this.leftIconView.setTag(null);
      this.rightIconView = (ImageView) o[3];
      this.rightIconView.setTag(null);
      this.valueText = (TextView) o[4];
      this.valueText.setTag(null);
      this.divider = (View) o[5];
      this.divider.setTag(null);
      this.detailOneText = (TextView) o[6];
      this.detailOneText.setTag(null);
      this.detailTwoText = (TextView) o[7];
      this.detailTwoText.setTag(null);
      this.detailThreeText = (TextView) o[8];
      this.detailThreeText.setTag(null);
      this.arrowIcon = (ImageView) o[9];
      this.arrowIcon.setTag(null);
      x(_root);
      m();
   }

   @Override
   public final void m() {
      synchronized (this) {
         // Replaces any pending bits with 0x2, which lies inside the 0x3 mask in f(), so the next
         // pass rebinds every view whether or not the model changed.
         dirtyFlags = 0x2L;
      }
      v();
   }

   @Override
   public final boolean l() {
      synchronized (this) {
            if (dirtyFlags != 0L) {
               return true;
            }
      }
      return false;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0 :
            InfoCardModel localFieldObj0 = (InfoCardModel) object;
            // Only field id 0 of the object at local field 0 marks the card dirty; every other
            // combination returns false and leaves dirtyFlags as it was.
            if (fieldId == 0) {
               synchronized (this) {
                  dirtyFlags |= 0x1L;
               }
               return true;
            }
      }
      return false;
   }

   @Override
   public final boolean y(int variableId, Object variable) {
      boolean variableSet = true;
      // Any variable id other than 23 returns false and changes nothing; for 23 a value that is
      // not an InfoCardModel makes the cast throw ClassCastException.
      if (23 == variableId) {
            InfoCardModel model = (InfoCardModel) variable;
            A(0, model);
            this.dialogHelper = model;
            synchronized (this) {
               dirtyFlags |= 0x1L;
            }
            e(23);
            v();
      }
      else {
            variableSet = false;
      }
      return variableSet;
      }

   @Override
   public final void f() {
      Boolean visible = false;
      long dirtyFlags;
      synchronized (this) {
         // Copying and zeroing under the lock means a change raised while the views are being
         // updated sets a fresh bit for the next pass instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      InfoCardModel model = (InfoCardModel) this.dialogHelper;
      Integer thumbnailRes = null;
      long modelFlags = dirtyFlags & 0x3L;
      Integer leftIconRes;
      Integer arrowIconRes;
      Integer rightIconRes;
      float bottomMargin;
      if (modelFlags != 0L) {
         List<Integer> images;
         if (model != null) {
               images = model.images;
         }
         else {
               images = null;
         }
         // Images are taken by position: 0 thumbnail, 1 left icon, 2 right icon, 3 arrow.
         // ViewDataBinding.getFromList gives null for an index past the end, so a list of two
         // entries leaves the right icon and arrow null. With no model or no list, all four stay
         // null.
         if (images != null) {
               thumbnailRes = (Integer) ViewDataBinding.getFromList(images, 0);
               leftIconRes = (Integer) ViewDataBinding.getFromList(images, 1);
               arrowIconRes = (Integer) ViewDataBinding.getFromList(images, 3);
               rightIconRes = (Integer) ViewDataBinding.getFromList(images, 2);
         }
         else {
               leftIconRes = null;
               arrowIconRes = null;
               rightIconRes = null;
         }
         if (modelFlags != 0L) {
               dirtyFlags |= 0x8L;
         }
         bottomMargin = this.valueText.getResources().getDimension(2131165660);
      }
      else {
         // These defaults are never applied, because the block that uses them runs under the same
         // 0x3 mask.
         bottomMargin = 0.0F;
         leftIconRes = null;
         arrowIconRes = null;
         rightIconRes = null;
      }
      // visible is never reassigned, so every setVisibleIf call below receives false, while the
      // four image views get their resource ids, null included, through loadGlideImage.
      if ((dirtyFlags & 0x3L) != 0L) {
         ViewBindingAdaptersKt.loadGlideImage(this.thumbnailImage, thumbnailRes);
         ViewBindingAdaptersKt.setVisibleIf(this.titleText, visible);
         ViewBindingAdaptersKt.setVisibleIf(this.subtitleText, visible);
         ViewBindingAdaptersKt.loadGlideImage(this.leftIconView, leftIconRes);
         ViewBindingAdaptersKt.loadGlideImage(this.rightIconView, rightIconRes);
         ViewBindingAdaptersKt.setBottomMargin(this.valueText, bottomMargin);
         ViewBindingAdaptersKt.setVisibleIf(this.divider, visible);
         ViewBindingAdaptersKt.setVisibleIf(this.detailOneText, visible);
         ViewBindingAdaptersKt.setVisibleIf(this.detailTwoText, visible);
         ViewBindingAdaptersKt.setVisibleIf(this.detailThreeText, visible);
         ViewBindingAdaptersKt.setVisibleIf(this.arrowIcon, visible);
         ViewBindingAdaptersKt.loadGlideImage(this.arrowIcon, arrowIconRes);
      }
   }
}
