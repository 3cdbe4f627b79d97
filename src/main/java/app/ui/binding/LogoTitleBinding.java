/*
 * Binds a layout whose root includes a logo-with-title sublayout and passes the work down to that
 * included VisibilityToggleBinding. The constructor maps the views, links the child through its r
 * field and invalidates both bindings. executeBindings then shows the logo on a full rebind and
 * always flushes the child's pending bindings. Lifecycle owner and invalidation are forwarded so
 * that parent and child stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import welcome.WelcomeViewModel;

public final class LogoTitleBinding extends LogoBindingBase {
   public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(6);
   public static final SparseIntArray VIEW_ID_MAP;
   public long dirtyFlags;
   public final VisibilityToggleBinding logoBinding;

   static {
      // Declares the include at binding index 2 inside the root view (index 0), with its layout
      // name and resource id.
      INCLUDES.setIncludes(0, new String[]{"layout_tebonin_logo_with_title"}, new int[]{2}, new int[]{2131558499});
      VIEW_ID_MAP = new SparseIntArray();
      // Views without a binding tag are found by resource id and given indexes 1, 3, 4 and 5.
      VIEW_ID_MAP.put(2131362418, 1);
      VIEW_ID_MAP.put(2131362146, 3);
      VIEW_ID_MAP.put(2131362131, 4);
      VIEW_ID_MAP.put(2131362111, 5);
   }

   public LogoTitleBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
   }

   private LogoTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (View)bindings[1]);
      this.dirtyFlags = -1L;
      this.logoBinding = (VisibilityToggleBinding)bindings[2];
      VisibilityToggleBinding included = this.logoBinding;
      if(included != null) {
         included.r = this;
      }

      ((ConstraintLayout)bindings[0]).setTag((Object)null);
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

      // Bit 2 comes only from invalidateAll.
      if((dirty & 2L) != 0L) {
         this.logoBinding.setVisible(true);
      }

      // Runs every time, so the child binds even when this binding had no dirty bits of its own.
      this.logoBinding.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the child counts as pending work for this binding.
      return this.logoBinding.hasPendingBindings();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.logoBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId == 0) {
         WelcomeViewModel viewModel = (WelcomeViewModel)object;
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
      // Forwarded so that the child observes LiveData with the same owner.
      this.logoBinding.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      if(23 == variableId) {
         // the view model is accepted but not bound in this layout
         WelcomeViewModel viewModel = (WelcomeViewModel)value;
         return true;
      } else {
         return false;
      }
   }
}
