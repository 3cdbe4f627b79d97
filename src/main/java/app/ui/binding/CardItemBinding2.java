/*
 * Binds a card layout to a PreparationViewModel and routes two button clicks back to it. The
 * model's observable exercise sets the image and whether the second button is visible, and the
 * model's state sets the title. Change notifications set bits in mDirtyFlags: 1 for the exercise
 * field, 2 for the view model and 4 for a full pass. executeBindings reads and clears these bits
 * under the lock, then updates only the views whose inputs changed. Until setVariable installs a
 * model, each pass binds default values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.exercise.session.ExerciseEvent;
import app.exercise.session.ExerciseSessionState;
import app.ui.ViewBindingAdaptersKt;
import app.ui.listeners.ClickListener;
import exercise.Exercise;
import model.ExerciseDetails;
import preparation.NavigationArgs;
import preparation.PreparationViewModel;
import app.base.BaseViewModel;

public final class CardItemBinding2 extends ButtonsBinding implements ClickListener.IndexCallback {
   /**
    * Maps view ids to slots 5 to 7 of the array that mapBindings fills; these views are located
    * but have no bound expression.
    */
   public static final SparseIntArray sViewsWithIds;
   public final ImageView imageView;
   public long mDirtyFlags;
   /**
    * Built with this callback and index 2, which onIndexSelected handles by sending the pause
    * event.
    */
   public final ClickListener mCallbackBack;
   /**
    * Built with index 1, which onIndexSelected handles by navigating with the goBackToPreparation
    * flag.
    */
   public final ClickListener mCallbackAdd;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131362158, 5);
      sViewsWithIds.put(2131362181, 6);
      sViewsWithIds.put(2131362384, 7);
   }

   public CardItemBinding2(DataBindingComponent bindingComponent, View root) {
      // Requests 8 slots: 0 is the root layout, 1 the image, 2 the title, 3 and 4 the buttons, and
      // 5 to 7 come from sViewsWithIds.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
   }

   private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass keeps slot 4 as firstView, slot 3 as secondView and slot 2 as textView; the
      // rest of the class reaches these views through those fields.
      super(bindingComponent, root, (View)bindings[4], (View)bindings[3], (TextView)bindings[2]);
      MaterialButton backButton = (MaterialButton)bindings[4];
      MaterialButton addButton = (MaterialButton)bindings[3];
      TextView titleView = (TextView)bindings[2];
      ImageView backgroundView = (ImageView)bindings[5];
      MaterialCardView cardView = (MaterialCardView)bindings[6];
      TextView labelView = (TextView)bindings[7];
      this.mDirtyFlags = -1L;
      ((MaterialButton)this.firstView).setTag((Object)null);
      ((MaterialButton)this.secondView).setTag((Object)null);
      // Clears the tag that mapBindings used to find this view, now that the reference is held in
      // a field.
      this.textView.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      ImageView exerciseImage = (ImageView)bindings[1];
      this.imageView = exerciseImage;
      this.imageView.setTag((Object)null);
      // Attaches this binding to the root view so it can be looked up from that view later.
      this.setRootTag(root);
      this.mCallbackBack = new ClickListener(this, 2);
      this.mCallbackAdd = new ClickListener(this, 1);
      // Replaces the -1 set above with bit 4 alone and schedules the first pass, which attaches
      // the click listeners.
      this.invalidateAll();
   }

   /**
    * Called for local field 0, the exercise field. Only fieldId 0 marks bit 1; any other id
    * returns false, so no rebind is requested.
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

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Takes and clears the flags in one locked step, so a change that arrives during the pass
      // sets fresh bits for a later pass and is not lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      PreparationViewModel viewModel = (PreparationViewModel)this.listenerField;
      boolean enabled = false;
      ExerciseSessionState state = null;
      // Mask 7 covers bits 1, 2 and 4. For example, setVariable sets bit 2, 7 & 2 = 2, so the
      // exercise is read again and its registration moves to the new model's field.
      long exerciseDirty = 7L & dirtyFlags;
      int imageRes;
      if (exerciseDirty != 0L) {
         ObservableField exerciseField;
         if (viewModel != null) {
            exerciseField = viewModel.exercise;
         } else {
            exerciseField = null;
         }

         // Observes the current field in slot 0 and drops any earlier one; a null field leaves
         // nothing observed.
         this.updateRegistration(0, exerciseField);
         Exercise exercise;
         if (exerciseField != null) {
            exercise = (Exercise)exerciseField.get();
         } else {
            exercise = null;
         }

         ExerciseDetails details;
         if (exercise != null) {
            imageRes = exercise.imageRes;
            details = exercise.details;
         } else {
            details = null;
            // With no exercise, the image resource is 0 and enabled stays false.
            imageRes = 0;
         }

         if (details != null) {
            enabled = details.enabled;
         }

         // The state is read only when the model changed or on a full pass. After an exercise-only
         // change (bit 1), state stays null, but the title is left alone because the check below
         // uses the same mask 6.
         if ((dirtyFlags & 6L) != 0L && viewModel != null) {
            state = viewModel.getState();
         }
      } else {
         imageRes = 0;
      }

      // Listeners are attached only on a pass that follows invalidateAll.
      if ((4L & dirtyFlags) != 0L) {
         ((MaterialButton)this.firstView).setOnClickListener(this.mCallbackBack);
         ((MaterialButton)this.secondView).setOnClickListener(this.mCallbackAdd);
      }

      if (exerciseDirty != 0L) {
         // The second button's visibility follows details.enabled, which is false when the
         // exercise or its details are null.
         ViewBindingAdaptersKt.setVisibleIf((MaterialButton)this.secondView, enabled);
         this.imageView.setImageResource(imageRes);
      }

      if ((dirtyFlags & 6L) != 0L) {
         ViewBindingAdaptersKt.setExerciseSessionTitle(this.textView, state);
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

   /**
    * Index 1 navigates and index 2 sends OnPause. Any other index, or a null model, does nothing.
    */
   @Override
   public final void onIndexSelected(int index) {
      if (index != 1) {
         if (index == 2) {
            PreparationViewModel viewModel = (PreparationViewModel)this.listenerField;
            if (viewModel != null) {
               viewModel.sendEvent(ExerciseEvent.OnPause.INSTANCE);
            }
         }
      } else {
         PreparationViewModel viewModel = (PreparationViewModel)this.listenerField;
         if (viewModel != null) {
            NavigationArgs args = new NavigationArgs();
            args.values.put("goBackToPreparation", true);
            BaseViewModel.navigateWithArgs(viewModel, args, false, null, null, 30);
         }
      }

   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         if (localFieldId == 1) {
            PreparationViewModel viewModel = (PreparationViewModel)object;
            if (fieldId == 0) {
               synchronized(this) {
                  this.mDirtyFlags |= 2L;
                  return true;
               }
            }
         }

         return false;
      } else {
         ObservableField exerciseField = (ObservableField)object;
         return this.onChangeViewModel(fieldId);
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      if (23 == variableId) {
         PreparationViewModel viewModel = (PreparationViewModel)variable;
         this.updateRegistration(1, viewModel);
         this.listenerField = viewModel;
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(23);
         this.requestRebind();
         return true;
      } else {
         return false;
      }
   }
}
