/*
 * Binds no views: executeBindings only clears mDirtyFlags, and invalidateAll sets bit 2 and
 * requests a pass. onFieldChange sets bit 1 when an ItemModel in local slot 0 reports fieldId 0.
 * setVariable accepts id 23 and returns true without keeping the value.
 */
package app.ui.binding;

import android.view.View;

import items.ItemModel;

public final class EmptyBindingImpl extends BaseDataBinding {
   public long mDirtyFlags;

   public EmptyBindingImpl(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   @Override
   public final void executeBindings() {
      // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
      // afterwards.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId == 0) {
         ItemModel item = (ItemModel)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if (23 == variableId) {
         ItemModel item = (ItemModel)variable;
         return true;
      } else {
         return false;
      }
   }
}
