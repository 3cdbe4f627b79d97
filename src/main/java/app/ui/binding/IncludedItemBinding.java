/*
 * Tracks pending changes in a dirty-flag word but binds no views. executeBindings only clears the
 * flags, so invalidateAll or a field change just makes hasPendingBindings report true until the
 * next pass.
 */
package app.ui.binding;

import android.view.View;

import state.ItemState;

public final class IncludedItemBinding extends BaseDataBinding {
   public long mDirtyFlags;

   public IncludedItemBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   @Override
   public final void executeBindings() {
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

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 1 (value 2) marks a full invalidation and is kept apart from bit 0, which
         // onFieldChange sets.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only a whole-object change (field id 0) on local field 0 marks the binding dirty; any
      // other pair returns false and asks for no rebind.
      if (localFieldId != 0) {
         return false;
      } else if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if (23 == variableId) {
         ItemState state = (ItemState)variable;
         return true;
      }
      return false;
   }
}
