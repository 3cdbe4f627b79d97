/*
 * Binds the exercise selection screen to an ExerciseSelectionViewModel: a button, two texts, a
 * footer text, an image and a RecyclerView of ExerciseOptionItem rows. setVariable stores the
 * model and marks bit 4. executeBindings reads the model's selection state, observes state.enabled
 * as local field 0 and state.message as local field 1, and updates only the views whose masks
 * match the dirty bits. The button's clickListener is built around this IndexCallback;
 * onIndexSelected launches a SelectIndexBlock for the current selectedIndex and calls the state's
 * confirm callback.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewBindingAdaptersKt;
import app.ui.listeners.ClickListener;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import com.google.android.material.button.MaterialButton;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import selection.ExerciseOptionItem;
import selection.ExerciseSelectionState;
import selection.ExerciseSelectionViewModel;
import selection.SelectIndexBlock;

public final class ResultHistoryBinding2 extends TermsBaseBinding implements ClickListener.IndexCallback {
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public final ClickListener clickListener;
   public long dirtyFlags;
   public final ImageView imageView;
   public final RecyclerView recyclerView;

   static {
      // The one view without a binding tag is found by id and given index 7.
      VIEW_ID_MAP.put(2131362020, 7);
   }

   public ResultHistoryBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts)null, VIEW_ID_MAP));
   }

   private ResultHistoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (MaterialButton)bindings[6], (TextView)bindings[4], (TextView)bindings[1], (TextView)bindings[2]);
      this.dirtyFlags = -1L;
      ((MaterialButton)this.firstView).setTag((Object)null);
      this.titleView.setTag((Object)null);
      ((TextView)this.secondView).setTag((Object)null);
      ((TextView)this.footerView).setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.imageView = (ImageView)bindings[3];
      this.imageView.setTag((Object)null);
      this.recyclerView = (RecyclerView)bindings[5];
      this.recyclerView.setTag((Object)null);
      this.setRootTag(root);
      this.clickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   /**
    * Handles local field 0, state.enabled; field 0 sets bit 1, so the visibility block runs again.
    */
   public final boolean onChangeStateFlag(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void onIndexSelected(int id) {
      ExerciseSelectionViewModel viewModel = (ExerciseSelectionViewModel)this.item;
      if(viewModel != null) {
         ExerciseSelectionState state = viewModel.getSelectionState();
         if(state != null) {
            // Unboxed without a null check, so a selection must already be stored here.
            Object selected = state.selectedIndex.get();
            int index = ((Number)selected).intValue();
            SelectIndexBlock block = new SelectIndexBlock(state, index);
            // launch returns without waiting for the block, so onConfirm below can run before
            // SelectIndexBlock finishes.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
            state.callback.onConfirm();
         }
      }

   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // flag bits: 1 enabled state, 2 message, 4 view model, 8 click listener
      ExerciseSelectionViewModel viewModel = (ExerciseSelectionViewModel)this.item;
      boolean enabled = false;
      androidx.databinding.ObservableInt messageField = null;
      OnItemBindClass<ExerciseOptionItem> itemBinding = null;
      int titleRes;
      ArrayList items;
      int messageRes;
      // 15 covers all four bits; the state is fetched once and shared by the three masks below.
      if((dirty & 15L) != 0L) {
         ExerciseSelectionState state;
         if(viewModel != null) {
            state = viewModel.getSelectionState();
         } else {
            state = null;
         }

         // Mask 12 (bits 4 and 8: a new model or a full rebind) reloads the title, items and item
         // binding.
         if((dirty & 12L) != 0L && state != null) {
            itemBinding = state.itemBinding;
            titleRes = state.titleRes;
            items = state.items;
         } else {
            items = null;
            itemBinding = null;
            titleRes = 0;
         }

         // Mask 13 re-registers state.enabled as local field 0, replacing the old model's field,
         // and reads it; with no state the value is false.
         if((dirty & 13L) != 0L) {
            androidx.databinding.ObservableBoolean enabledField;
            if(state != null) {
               enabledField = state.enabled;
            } else {
               enabledField = null;
            }

            this.updateRegistration(0, enabledField);
            if(enabledField != null) {
               enabled = enabledField.get();
            } else {
               enabled = false;
            }
         } else {
            enabled = false;
         }

         // Mask 14 does the same for state.message as local field 1; with no state the resource is
         // 0.
         if((dirty & 14L) != 0L) {
            if(state != null) {
               messageField = state.message;
            }

            this.updateRegistration(1, messageField);
            if(messageField != null) {
               messageRes = messageField.get();
            } else {
               messageRes = 0;
            }
         } else {
            messageRes = 0;
         }
      } else {
         items = null;
         messageRes = 0;
         titleRes = 0;
      }

      // All five views switch on the same enabled value; for example, enabled true enables the
      // button and passes true to each visibility adapter.
      if((dirty & 13L) != 0L) {
         ((MaterialButton)this.firstView).setEnabled(enabled);
         ViewBindingAdaptersKt.setGoneIf(this.titleView, enabled);
         ViewBindingAdaptersKt.setInvisibleIf((TextView)this.secondView, enabled);
         ViewBindingAdaptersKt.setInvisibleUnless((TextView)this.footerView, enabled);
         ViewBindingAdaptersKt.setVisibleIf(this.imageView, enabled);
      }

      if((8L & dirty) != 0L) {
         ((MaterialButton)this.firstView).setOnClickListener(this.clickListener);
      }

      if((dirty & 14L) != 0L) {
         // The message resource goes to titleView, while the state's titleRes goes to secondView
         // under mask 12.
         this.titleView.setText(messageRes);
      }

      if((dirty & 12L) != 0L) {
         ((TextView)this.secondView).setText(titleRes);
         // Rebuilds the adapter from the item binding and the list; the remaining options are left
         // null.
         BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(itemBinding), items, null, null, null, null);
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
         // 8 reaches every mask, including the click-listener bit.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 1 (state.message) with field 0 sets bit 2, so the message text is set again;
      // local field 0 goes to onChangeStateFlag.
      if(localFieldId != 0) {
         if(localFieldId == 1) {
            if(fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 2L;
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
         // Not registered for observation, so a different selection state inside the same model is
         // seen only after the next setVariable or invalidateAll.
         this.item = (ExerciseSelectionViewModel)value;

         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(23);
         this.requestRebind();
         return true;
      } else {
         return false;
      }
   }
}
