/*
 * Binds an exercise list screen to an ExerciseListViewModel. The model's observable list and item
 * binder fill the RecyclerView, its active flag picks the action button's text, and its observable
 * scroll position drives a smooth scroll. The model is also handed to an included TextPairBinding.
 * Changes set bits in mDirtyFlags: 1 for the list, 2 for the included binding, 4 for the model, 8
 * for the scroll position and 16 for a full pass. executeBindings recomputes only the values whose
 * masks overlap the flag snapshot. The button's click reaches onIndexSelected, which clears a
 * diagnosis flag and then either navigates or sends a restart event.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.button.MaterialButton;

import app.exercise.session.ExerciseEvent;
import app.exercise2.ExerciseListViewModel;
import app.exercise2.ExerciseViewState;
import app.preferences.MaintenancePreferences;
import app.ui.RecyclerSmoothScroller;
import app.ui.listeners.ClickListener;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import collections.ExerciseList;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import app.base.BaseViewModel;

public final class ExerciseListBinding extends ButtonBindingBase implements ClickListener.IndexCallback {
   /**
    * Sized to the 5 binding slots that mapBindings fills.
    */
   public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   public final MaterialButton actionButton;
   public final ClickListener mCallback;
   public int oldProgress;

   static {
      // Slot 3 inside the root (slot 0) is filled by the included item_timer_exercise layout.
      includedLayouts.setIncludes(0, new String[]{"item_timer_exercise"}, new int[]{3}, new int[]{2131558495});
      sViewsWithIds = new SparseIntArray();
      // Slot 4 is a FrameLayout that is located by id only.
      sViewsWithIds.put(2131362312, 4);
   }

   public ExerciseListBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
   }

   private ExerciseListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass keeps the RecyclerView in slot 1 as primaryView and the included binding in
      // slot 3 as secondaryView.
      super(bindingComponent, root, (RecyclerView)bindings[1], (TextPairBinding)bindings[3]);
      RecyclerView recyclerView = (RecyclerView)bindings[1];
      FrameLayout frameLayout = (FrameLayout)bindings[4];
      this.mDirtyFlags = -1L;
      ((RecyclerView)this.primaryView).setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      MaterialButton button = (MaterialButton)bindings[2];
      this.actionButton = button;
      this.actionButton.setTag((Object)null);
      // Makes the included binding a child of this one, so its rebind requests go through this
      // binding.
      this.setContainedBinding((TextPairBinding)this.secondaryView);

      this.setRootTag(root);
      this.mCallback = new ClickListener(this, 1);
      // Replaces the -1 above with bit 16 alone, invalidates the child, and schedules the first
      // full pass.
      this.invalidateAll();
   }

   /**
    * Sets bit 2 for the included binding. No mask in executeBindings tests bit 2, so the only
    * effect is a pass that ends by running the child's pending bindings.
    */
   public final boolean onChangeTimer(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Handles local field 0, the item list, by setting bit 1.
    */
   public final boolean onChangeViewModel(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Handles local field 2, the view model, by setting bit 4.
    */
   public final boolean onChangeItem(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Takes and clears the flags under the lock, so changes made during the pass schedule
      // another one.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ExerciseListViewModel viewModel = (ExerciseListViewModel)this.viewModel;
      LinearLayoutManager layoutManager = null;
      ExerciseList<ExerciseViewState> items;
      OnItemBind<ExerciseViewState> itemBinder;
      String buttonText;
      int position;
      // Mask 0x1d is 1, 4, 8 and 16. A change to the included binding alone (bit 2) skips this
      // block and binds defaults, which the later masks then ignore.
      if ((0x1dL & dirtyFlags) != 0L) {
         // Mask 0x15 is list, model or full pass. The list is observed again in slot 0 so that its
         // own changes set bit 1.
         if ((dirtyFlags & 0x15L) != 0L) {
            if (viewModel != null) {
               items = viewModel.items;
               itemBinder = viewModel.itemBinder;
            } else {
               items = null;
               itemBinder = null;
            }

            this.updateRegistration(0, items);
         } else {
            items = null;
            itemBinder = null;
         }

         // Mask 0x14 is model or full pass. active is read as a plain value, so the button text is
         // refreshed only when the model is set again or everything is invalidated.
         long textDirty = dirtyFlags & 0x14L;
         if (textDirty != 0L) {
            boolean active;
            if (viewModel != null) {
               active = viewModel.active;
            } else {
               active = false;
            }

            if (textDirty != 0L) {
               dirtyFlags |= active ? 64L : 32L;
            }

            Resources resources;
            int textRes;
            if (active) {
               resources = this.actionButton.getResources();
               textRes = 2131886430;
            } else {
               resources = this.actionButton.getResources();
               textRes = 2131886387;
            }

            buttonText = resources.getString(textRes);
         } else {
            buttonText = null;
         }

         // Mask 0x1c is model, position or full pass. The position is observed in slot 3 so that
         // later changes set bit 8; with no model the position is 0.
         if ((dirtyFlags & 0x1cL) != 0L) {
            ObservableInt positionField;
            if (viewModel != null) {
               positionField = viewModel.scrollPosition;
            } else {
               positionField = null;
            }

            this.updateRegistration(3, positionField);
            if (positionField != null) {
               position = positionField.get();
            } else {
               position = 0;
            }
         } else {
            position = 0;
         }
      } else {
         buttonText = null;
         items = null;
         itemBinder = null;
         position = 0;
      }

      // Full pass only: the item animator has change animations turned off, and the click listener
      // is attached once.
      if ((0x10L & dirtyFlags) != 0L) {
         RecyclerView recyclerView = (RecyclerView)this.primaryView;
         SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
         itemAnimator.setSupportsChangeAnimations(false);
         recyclerView.setItemAnimator(itemAnimator);
         this.actionButton.setOnClickListener(this.mCallback);
      }

      long positionDirty = dirtyFlags & 0x1cL;
      if (positionDirty != 0L) {
         RecyclerView recyclerView = (RecyclerView)this.primaryView;
         // oldProgress starts at 0, so a first pass with position 0 does not scroll, while
         // position 3 scrolls from the first fully visible item to 3.
         int previousPosition = this.oldProgress;
         // Scroll the list only when the observed position has changed.
         if (previousPosition != position) {
            RecyclerView.LayoutManager currentManager = recyclerView.getLayoutManager();
            // Only a LinearLayoutManager is handled; with any other manager no scroll starts, but
            // oldProgress is still updated below.
            if (currentManager instanceof LinearLayoutManager) {
               layoutManager = (LinearLayoutManager)currentManager;
            }

            if (layoutManager != null) {
               // Returns RecyclerView.NO_POSITION when no item is fully visible, and that value is
               // passed on to the scroller unchanged.
               int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
               Context context = recyclerView.getContext();
               RecyclerSmoothScroller scroller = new RecyclerSmoothScroller(firstVisible, position, recyclerView, context);
               scroller.setTargetPosition(position);
               final LinearLayoutManager manager = layoutManager;
               // Posting runs the scroll from the view's message queue after this pass returns,
               // not inside it.
               recyclerView.post(() -> manager.startSmoothScroll(scroller));
            }
         }
      }

      if ((dirtyFlags & 0x15L) != 0L) {
         // Rebuilds the adapter input from the model's binder and list whenever the list, the
         // model or a full pass is flagged.
         BindingRecyclerViewAdapters.setAdapter((RecyclerView)this.primaryView, BindingCollectionAdapters.toItemBinding(itemBinder), items, null, null, null, null);
      }

      if ((dirtyFlags & 0x14L) != 0L) {
         // The button text and the model handed to the included binding change together, under the
         // same mask as active.
         TextViewBindingAdapter.setText(this.actionButton, buttonText);
         ((TextPairBinding)this.secondaryView).setViewModel(viewModel);
      }

      if (positionDirty != 0L) {
         // Stored after the comparison above, so the next pass compares against this position even
         // when no scroll was started.
         this.oldProgress = position;
      }

      ((TextPairBinding)this.secondaryView).executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Work is also pending when the included binding has unexecuted changes.
      return ((TextPairBinding)this.secondaryView).hasPendingBindings() ? true : false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 16L;
      }

      ((TextPairBinding)this.secondaryView).invalidateAll();
      this.requestRebind();
   }

   @Override
   public final void onIndexSelected(int index) {
      // The index is ignored because only mCallback, built with index 1, calls this method. With a
      // null model nothing happens.
      ExerciseListViewModel viewModel = (ExerciseListViewModel)this.viewModel;
      if (viewModel != null) {
         MaintenancePreferences preferences = viewModel.flagStore;
         // The diagnosis is cleared before acceptance is checked. If not accepted, the app
         // navigates to a fixed destination; if accepted, OnRestart is sent.
         preferences.clearDiagnosis();
         if (!preferences.isAccepted()) {
            viewModel.navigate(2131362204, null, false, null);
         } else {
            viewModel.sendEvent(ExerciseEvent.OnRestart.INSTANCE);
         }
      }

   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId == 3) {
                  ObservableInt positionField = (ObservableInt)object;
                  if (fieldId == 0) {
                     synchronized(this) {
                        this.mDirtyFlags |= 8L;
                        return true;
                     }
                  }
               }

               return false;
            } else {
               ExerciseListViewModel viewModel = (ExerciseListViewModel)object;
               return this.onChangeItem(fieldId);
            }
         } else {
            TextPairBinding timerBinding = (TextPairBinding)object;
            return this.onChangeTimer(fieldId);
         }
      } else {
         ExerciseList items = (ExerciseList)object;
         return this.onChangeViewModel(fieldId);
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      // The lifecycle owner is also passed to the included binding so both observe under the same
      // owner.
      super.setLifecycleOwner(lifecycleOwner);
      ((TextPairBinding)this.secondaryView).setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if (23 == variableId) {
         ExerciseListViewModel viewModel = (ExerciseListViewModel)variable;
         this.updateRegistration(2, viewModel);
         this.viewModel = viewModel;
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(23);
         this.requestRebind();
         return true;
      } else {
         return false;
      }
   }
}
