/*
 * Two-way binds a SwitchCompat to the item's ObservableBoolean enabled, and binds the title text
 * to the item's titleRes. Flags mark 1 when enabled changes, 2 when the item is set or changes,
 * and 4 for a full pass. executeBindings pushes model values into the views. The inverse listener
 * writes a user's toggle back into enabled. Both listeners are attached together on the first full
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.CheckedChangeListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import settings.SettingsState;

public final class SwitchItemBindingImpl extends SwitchItemBinding {
   public final InverseBindingListener checkedChangeListener;
   public long mDirtyFlags;
   public final CheckedChangeListener mCheckedCallback;

   public SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Requests 3 slots: 0 is the root, 1 the title and 2 the switch; no view is located by id
      // alone.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
   }

   private SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[1], (SwitchCompat)bindings[2]);
      // Writes the switch state back into the item's observable.
      this.checkedChangeListener = new InverseBindingListener() {
         @Override
         public final void onChange() {
            boolean checked = SwitchItemBindingImpl.this.switchView.isChecked();
            SettingsState item = SwitchItemBindingImpl.this.mItem;
            // If there is no item or its enabled field is null, the toggle is not stored anywhere.
            if (item != null) {
               ObservableBoolean enabled = item.enabled;
               if (enabled != null) {
                  enabled.set(checked);
                  return;
               }
            }

         }
      };
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.switchView.setTag((Object)null);
      this.setRootTag(root);
      this.mCheckedCallback = new CheckedChangeListener(this);
      // Replaces the -1 above with bit 4 alone and schedules the pass that attaches the listeners.
      this.invalidateAll();
   }

   /**
    * Handles local field 0, the enabled observable, by setting bit 1 when fieldId is 0.
    */
   public final boolean onChangeItemChecked(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Takes and clears the flags under the lock, so a change during the pass schedules another
      // one.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      SettingsState item = this.mItem;
      int titleRes = 0;
      // Mask 7 covers bits 1, 2 and 4. For example, setItem sets bit 2, so enabled is observed
      // again in slot 0 and the title is reloaded.
      long checkedDirty = 7L & dirtyFlags;
      boolean checked;
      if (checkedDirty != 0L) {
         ObservableBoolean enabled;
         if (item != null) {
            enabled = item.enabled;
         } else {
            enabled = null;
         }

         this.updateRegistration(0, enabled);
         if (enabled != null) {
            checked = enabled.get();
         } else {
            checked = false;
         }

         // titleRes is read only for bits 2 or 4. An enabled-only change leaves it at 0, but the
         // title is then skipped because the next check uses the same mask 6.
         if ((dirtyFlags & 6L) != 0L && item != null) {
            titleRes = item.titleRes;
         }
      } else {
         checked = false;
      }

      if ((6L & dirtyFlags) != 0L) {
         this.titleText.setText(titleRes);
      }

      if (checkedDirty != 0L) {
         SwitchCompat switchCompat = this.switchView;
         // Calling setChecked only when the value differs avoids firing the checked-change
         // listeners, which would write the same value back through the inverse listener.
         if (switchCompat.isChecked() != checked) {
            switchCompat.setChecked(checked);
         }
      }

      // Full pass only. setListeners installs one listener that calls both mCheckedCallback and
      // the inverse listener.
      if ((4L & dirtyFlags) != 0L) {
         CompoundButton button = this.switchView;
         CheckedChangeListener callback = this.mCheckedCallback;
         InverseBindingListener listener = this.checkedChangeListener;
         if (listener == null) {
            button.setOnCheckedChangeListener(callback);
         } else {
            CompoundButtonBindingAdapter.setListeners(button, callback, listener);
         }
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
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         if (localFieldId == 1) {
            SettingsState item = (SettingsState)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 2L;
                  return true;
               }
            }
         }

         return false;
      } else {
         ObservableBoolean enabled = (ObservableBoolean)object;
         return this.onChangeItemChecked(fieldId);
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Only variable id 23 is accepted, and it is forwarded to setItem; other ids return false.
      if (23 == variableId) {
         this.setItem((SettingsState)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void setItem(SettingsState item) {
      this.updateRegistration(1, item);
      this.mItem = item;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(23);
      this.requestRebind();
   }
}
