/*
 * Binds the main drawer: a DrawerLayout holding a NavigationView that includes a menu sublayout
 * bound by IconBinding. setVariable stores and observes a MainViewModel. executeBindings hands
 * that model to the menu binding through setContent, then flushes the menu's own pending bindings.
 * Invalidation and the lifecycle owner are forwarded to the menu binding, and hasPendingBindings
 * reports the menu's pending work too.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.MainViewModel;

import com.google.android.material.navigation.NavigationView;

public final class MainDrawerBinding extends ButtonBindingBase {
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
   public static final SparseIntArray VIEW_ID_MAP;
   public long dirtyFlags;
   public final IconBinding menuBinding;

   static {
      // The include sits inside binding index 1, the NavigationView, and becomes binding index 2.
      INCLUDES.setIncludes(1, new String[]{"layout_menu"}, new int[]{2}, new int[]{2131558497});
      VIEW_ID_MAP = new SparseIntArray();
      VIEW_ID_MAP.put(2131362364, 3);
      VIEW_ID_MAP.put(2131362365, 4);
      VIEW_ID_MAP.put(2131362113, 5);
   }

   public MainDrawerBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
   }

   private MainDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Both views are statically Views but neither is a MaterialButton, so the base's first
      // constructor runs and declares one local field, the model registered in setVariable.
      super(bindingComponent, root, (DrawerLayout)bindings[0], (NavigationView)bindings[1]);
      this.dirtyFlags = -1L;
      ((DrawerLayout)this.primaryView).setTag((Object)null);
      this.menuBinding = (IconBinding)bindings[2];
      IconBinding included = this.menuBinding;
      if(included != null) {
         included.r = this;
      }

      ((NavigationView)this.secondaryView).setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      MainViewModel viewModel = (MainViewModel)this.viewModel;
      // Mask 3 combines bit 1 (a new model, or its field 0 changing) and bit 2 (invalidateAll).
      // Example: after setVariable, dirty is 1, 3 & 1 is nonzero, and the menu gets the model; a
      // null model is passed on as null.
      if((3L & dirty) != 0L) {
         this.menuBinding.setContent(viewModel);
      }

      this.menuBinding.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      return this.menuBinding.hasPendingBindings();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigns 2, so a full rebind pushes the model to the menu again.
         this.dirtyFlags = 2L;
      }

      this.menuBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId == 0) {
         MainViewModel viewModel = (MainViewModel)object;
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
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.menuBinding.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if(23 == variableId) {
         MainViewModel viewModel = (MainViewModel)value;
         // Local field 0 is the model; registering replaces the previous model's observer, so only
         // the current model sets bit 1.
         this.updateRegistration(0, viewModel);
         this.viewModel = viewModel;

         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(23);
         this.requestRebind();
         return true;
      } else {
         return false;
      }
   }
}
