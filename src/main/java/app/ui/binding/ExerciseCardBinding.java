/*
 * Binds one selectable exercise option card to an ExerciseOptionItem: label, image, title, tint
 * color, and an alpha that dims the card when another option is selected. setVariable stores and
 * observes the item, and onFieldChange turns item and selectedIndex changes into dirty bits.
 * executeBindings snapshots and clears those bits under the lock, then updates only the views
 * their masks cover. clickListener is built around this IndexCallback and set on the root layout;
 * onIndexSelected writes the item's index into item.selectedIndex, which is observed as local
 * field 0, so the write comes back as dirty bits.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ClickListener;
import com.google.android.material.card.MaterialCardView;

import selection.ExerciseOptionItem;

public final class ExerciseCardBinding extends ButtonsBinding implements ClickListener.IndexCallback {
   public final ClickListener clickListener;
   public long dirtyFlags;
   public final ConstraintLayout rootLayout;
   public final TextView titleView;

   public ExerciseCardBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
   }

   private ExerciseCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (MaterialCardView)bindings[2], (ImageView)bindings[1], (TextView)bindings[4]);
      // Overwritten by invalidateAll below, which sets 8, a bit that every mask in executeBindings
      // includes.
      this.dirtyFlags = -1L;
      ((MaterialCardView)this.cardView).setTag((Object)null);
      ((ImageView)this.iconView).setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.rootLayout = (ConstraintLayout)bindings[3];
      this.rootLayout.setTag((Object)null);
      this.titleView = (TextView)bindings[5];
      this.titleView.setTag((Object)null);
      this.labelView.setTag((Object)null);
      this.setRootTag(root);
      this.clickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   /**
    * Handles local field 0, the selectedIndex registered in executeBindings: field id 0 sets bits
    * 1 and 4 (5), so the registration and the alpha are both redone.
    */
   public final boolean onChangeStateFlag(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 5L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void onIndexSelected(int id) {
      // With no item bound, the click is ignored.
      ExerciseOptionItem item = (ExerciseOptionItem)this.item;
      if(item != null) {
         item.selectedIndex.set(item.index);
      }

   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // flag bits: 1 selection, 2 item, 4 selection value, 8 click listener
      ExerciseOptionItem item = (ExerciseOptionItem)this.item;
      int color = 0;
      String label = null;
      float alpha = 0.0F;
      Integer imageRes;
      int titleRes;
      // 15 covers all four bits, so with no recorded change nothing below runs.
      if((dirty & 15L) != 0L) {
         // Mask 10 (a new item or a full rebind) reloads the item's display values; a null item
         // leaves them at 0 or null.
         if((dirty & 10L) != 0L && item != null) {
            label = item.label;
            imageRes = item.imageRes;
            color = item.color;
            titleRes = item.titleRes;
         } else {
            label = null;
            imageRes = null;
            titleRes = 0;
            color = 0;
         }

         // Mask 11 re-registers selectedIndex as local field 0 whenever the item may have changed,
         // which drops the old item's field.
         if((dirty & 11L) != 0L) {
            this.updateRegistration(0, item != null ? item.selectedIndex : null);
         }

         // Mask 14 recomputes alpha. Example: selectedIndex holds 3; the card with index 1 gets
         // 0.2, the card with index 3 gets 1.0, and a null selection also gives 1.0.
         if((dirty & 14L) != 0L && item != null) {
            Number selected = (Integer)item.selectedIndex.get();
            // options other than the selected one are dimmed
            if(selected != null && selected.intValue() != item.index) {
               alpha = 0.2F;
            } else {
               alpha = 1.0F;
            }
         }
      } else {
         imageRes = null;
         titleRes = 0;
      }

      if((dirty & 14L) != 0L && ViewDataBinding.SDK_INT >= 11) {
         ((MaterialCardView)this.cardView).setAlpha(alpha);
         ((ImageView)this.iconView).setAlpha(alpha);
      }

      if((dirty & 10L) != 0L) {
         if(ViewDataBinding.SDK_INT >= 21) {
            ((MaterialCardView)this.cardView).setBackgroundTintList(ColorStateList.valueOf(color));
         }

         ImageView image = (ImageView)this.iconView;
         // A null imageRes leaves the previous image in place.
         if(imageRes != null) {
            image.setImageResource(imageRes);
         }

         this.titleView.setText(titleRes);
         TextViewBindingAdapter.setText(this.labelView, label);
      }

      // Bit 8 is set only by invalidateAll, so the listener is attached once per full rebind.
      if((dirty & 8L) != 0L) {
         this.rootLayout.setOnClickListener(this.clickListener);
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
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 1 is the item registered in setVariable: field 0 sets bit 2, and field 2 sets
      // bit 4, so only the alpha is recomputed; any other pair is ignored.
      if(localFieldId != 0) {
         if(localFieldId == 1) {
            if(fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 2L;
                  return true;
               }
            }

            if(fieldId == 2) {
               synchronized(this) {
                  this.dirtyFlags |= 4L;
                  return true;
               }
            }
         }

         return false;
      }

      return this.onChangeStateFlag(fieldId);
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if(23 == variableId) {
         ExerciseOptionItem item = (ExerciseOptionItem)value;
         // Registering as local field 1 replaces any previous item's observer.
         this.updateRegistration(1, item);
         this.item = item;

         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(23);
         this.requestRebind();
         return true;
      } else {
         return false;
      }
   }
}
