/*
 * Binds a profile view model to a scrolling settings screen made of fourteen included item
 * layouts, two link texts, a value text, a toggle layout and an action button. Each observable the
 * view model exposes is registered under a local field id n, and a change to it makes
 * onFieldChange set bit 1 << n in mDirtyFlags. executeBindings snapshots and clears those bits,
 * then re-reads and re-registers only the values whose bits are set. It pushes them into the
 * included bindings and runs each child's pending bindings. Bit 31 (full invalidation) appears in
 * every mask, and bit 29 (view model replaced) appears in every mask except the one that attaches
 * the click listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.profile.IntentHandlerAction;
import app.profile.ProfileViewModel;
import app.ui.NavigationAction;
import app.ui.ViewBindingAdaptersKt;
import app.ui.listeners.ClickListener;
import app.base.BaseViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import items.ItemData;
import items.ItemViewModel;
import items.SettingsState;

public final class SettingsItemsBinding extends PlayerLayoutBinding implements ClickListener.IndexCallback {
   /**
    * Slot count for mapBindings: indexes 0 to 25 cover the root views, the included layouts and
    * the labelled views, and the constructor reads each slot back by these indexes.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
   public static final SparseIntArray sViewsWithIds;
   public final Button actionButton;
   public final ClickListener actionCallback;
   /**
    * Pending-change bits. Bit n, for n up to 30, means the observable registered under local field
    * n changed; bit 29 is also set when a new view model arrives, and bit 31 is the
    * full-invalidation bit.
    */
   public long mDirtyFlags;
   public final ClickListener toggleCallback;
   public final TextView valueText;

   static {
      // The includes sit inside slot 1, the constraint layout. The fourteen layout names go to
      // slots 7 to 20 in order, with the matching layout resource ids in the last array, so
      // repeated names carry the same id.
      sIncludes.setIncludes(1, new String[]{"switch_item", "simple_item", "simple_item", "simple_item", "simple_check_item", "simple_check_item", "simple_check_item", "simple_check_item", "simple_check_item", "simple_check_item", "simple_check_item", "simple_item", "switch_item", "switch_item"}, new int[]{7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20}, new int[]{2131558525, 2131558522, 2131558522, 2131558522, 2131558521, 2131558521, 2131558521, 2131558521, 2131558521, 2131558521, 2131558521, 2131558522, 2131558525, 2131558525});
      // Views found by resource id rather than by binding tag go to slots 21 to 25, which the
      // constructor reads as the five labels.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131362281, 21);
      sViewsWithIds.put(2131362279, 22);
      sViewsWithIds.put(2131362282, 23);
      sViewsWithIds.put(2131362278, 24);
      sViewsWithIds.put(2131362003, 25);
   }

   /**
    * Maps the inflated root into a 26-slot array once, then hands it to the private constructor,
    * which casts each slot to its view or included binding type.
    */
   public SettingsItemsBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
   }

   private SettingsItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Each cast must agree with the layout behind its slot: slots 7, 19 and 20 are switch items,
      // 8, 9, 10 and 18 are simple items, and 11 to 17 are check items. A mismatch fails here with
      // a ClassCastException.
      super(bindingComponent, root, (SwitchItemBinding)bindings[7], (TextView)bindings[3], (FrameLayout)bindings[4], (BaseItemBinding)bindings[8], (ItemDataBinding)bindings[13], (ItemDataBinding)bindings[14], (ItemDataBinding)bindings[15], (ItemDataBinding)bindings[16], (ItemDataBinding)bindings[17], (BaseItemBinding)bindings[9], (BaseItemBinding)bindings[18], (TextView)bindings[2], (ItemDataBinding)bindings[12], (ItemDataBinding)bindings[11], (SwitchItemBinding)bindings[20], (SwitchItemBinding)bindings[19], (BaseItemBinding)bindings[10]);
      TextView firstLabel = (TextView)bindings[25];
      TextView secondLabel = (TextView)bindings[24];
      TextView thirdLabel = (TextView)bindings[22];
      TextView fourthLabel = (TextView)bindings[21];
      TextView fifthLabel = (TextView)bindings[23];
      // All bits are set until invalidateAll at the end replaces the word with the single
      // full-invalidation bit.
      this.mDirtyFlags = -1L;
      // Linking each included binding back to this one routes a rebind request raised inside a
      // child to this parent, whose executeBindings then runs the child.
      if (this.firstSwitchItem != null) {
         this.firstSwitchItem.mContainingBinding = this;
      }
      // mapBindings located these views through their tags; clearing a tag once the view is held
      // in a field leaves the tag free.
      this.secondLinkText.setTag((String)null);
      this.toggleLayout.setTag((String)null);
      if (this.firstSimpleItem != null) {
         this.firstSimpleItem.mContainingBinding = this;
      }
      if (this.thirdCheckItem != null) {
         this.thirdCheckItem.mContainingBinding = this;
      }
      if (this.fourthCheckItem != null) {
         this.fourthCheckItem.mContainingBinding = this;
      }
      if (this.fifthCheckItem != null) {
         this.fifthCheckItem.mContainingBinding = this;
      }
      if (this.sixthCheckItem != null) {
         this.sixthCheckItem.mContainingBinding = this;
      }
      if (this.seventhCheckItem != null) {
         this.seventhCheckItem.mContainingBinding = this;
      }
      ((ScrollView)bindings[0]).setTag((String)null);
      ((ConstraintLayout)bindings[1]).setTag((String)null);
      this.valueText = (TextView)bindings[5];
      this.valueText.setTag((String)null);
      this.actionButton = (Button)bindings[6];
      this.actionButton.setTag((String)null);
      if (this.secondSimpleItem != null) {
         this.secondSimpleItem.mContainingBinding = this;
      }
      if (this.fourthSimpleItem != null) {
         this.fourthSimpleItem.mContainingBinding = this;
      }
      this.firstLinkText.setTag((String)null);
      if (this.secondCheckItem != null) {
         this.secondCheckItem.mContainingBinding = this;
      }
      if (this.firstCheckItem != null) {
         this.firstCheckItem.mContainingBinding = this;
      }
      if (this.thirdSwitchItem != null) {
         this.thirdSwitchItem.mContainingBinding = this;
      }
      if (this.secondSwitchItem != null) {
         this.secondSwitchItem.mContainingBinding = this;
      }
      if (this.thirdSimpleItem != null) {
         this.thirdSimpleItem.mContainingBinding = this;
      }
      // Stores this binding on the root view so it can be looked up from the view later.
      this.setRootTag(root);
      // These indexes, 2 and 1, are the two values onIndexSelected acts on.
      this.actionCallback = new ClickListener(this, 2);
      this.toggleCallback = new ClickListener(this, 1);
      // Sets bit 31 and invalidates every child, so the first pass binds all values and attaches
      // the click listeners.
      this.invalidateAll();
   }

   /**
    * Each onChangeItemN handler serves one local field id, and the suffix does not follow the id.
    * On a whole-object change (field id 0) it sets bit 1 << id; other field ids report no change.
    * This one serves local field 0.
    */
   public final boolean onChangeItem1(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
   }

   public final boolean onChangeItem10(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 32768L;
            return true;
         }
      }
   }

   public final boolean onChangeItem11(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
   }

   public final boolean onChangeItem12(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2048L;
            return true;
         }
      }
   }

   public final boolean onChangeItem13(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 67108864L;
            return true;
         }
      }
   }

   public final boolean onChangeItem14(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 8388608L;
            return true;
         }
      }
   }

   /**
    * Serves local field 29, the view model itself. Bit 29 is in every value mask of
    * executeBindings, so any notified change on the view model re-reads all its values.
    */
   public final boolean onChangeItem15(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 536870912L;
            return true;
         }
      }
   }

   /**
    * Serves local field 28 (thirdCheck); bit 28 resets thirdCheckItem.
    */
   public final boolean onChangeItem16(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 268435456L;
            return true;
         }
      }
   }

   /**
    * Serves local field 25 (fourthCheck); bit 25 resets fourthCheckItem.
    */
   public final boolean onChangeItem17(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 33554432L;
            return true;
         }
      }
   }

   /**
    * Serves local field 2 (fifthCheck). For example, a change here ORs in 4, which meets mask
    * 2684354564 and rebinds fifthCheckItem.
    */
   public final boolean onChangeItem18(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
   }

   /**
    * Serves local field 8 (sixthCheck).
    */
   public final boolean onChangeItem19(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
            return true;
         }
      }
   }

   public final boolean onChangeItem2(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 131072L;
            return true;
         }
      }
   }

   /**
    * Serves local field 9 (seventhCheck).
    */
   public final boolean onChangeItem20(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
            return true;
         }
      }
   }

   /**
    * Serves local field 16 (fourthSimple).
    */
   public final boolean onChangeItem21(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 65536L;
            return true;
         }
      }
   }

   /**
    * Serves local field 3 (secondCheck).
    */
   public final boolean onChangeItem22(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
   }

   /**
    * Serves local field 22 (firstSimple).
    */
   public final boolean onChangeItem23(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4194304L;
            return true;
         }
      }
   }

   /**
    * Serves local field 24, the hidden flag. Bit 24 recomputes the third simple item's visibility
    * without resetting its item.
    */
   public final boolean onChangeItem24(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 16777216L;
            return true;
         }
      }
   }

   /**
    * Serves local field 4 (firstCheck).
    */
   public final boolean onChangeItem25(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      }
   }

   /**
    * Serves local field 21 (firstSwitch).
    */
   public final boolean onChangeItem26(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2097152L;
            return true;
         }
      }
   }

   /**
    * Serves local field 14 (secondSimple).
    */
   public final boolean onChangeItem27(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 16384L;
            return true;
         }
      }
   }

   /**
    * Serves local field 6 (thirdSwitch).
    */
   public final boolean onChangeItem28(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      }
   }

   /**
    * Serves local field 18 (secondSwitch).
    */
   public final boolean onChangeItem29(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 262144L;
            return true;
         }
      }
   }

   public final boolean onChangeItem3(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
            return true;
         }
      }
   }

   /**
    * Serves local field 5 (thirdSimple). Bit 5 resets that item but leaves its visibility alone.
    */
   public final boolean onChangeItem30(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      }
   }

   public final boolean onChangeItem4(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 524288L;
            return true;
         }
      }
   }

   public final boolean onChangeItem5(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 8192L;
            return true;
         }
      }
   }

   public final boolean onChangeItem6(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1048576L;
            return true;
         }
      }
   }

   public final boolean onChangeItem7(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 134217728L;
            return true;
         }
      }
   }

   public final boolean onChangeItem8(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4096L;
            return true;
         }
      }
   }

   public final boolean onChangeItem9(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
            return true;
         }
      }
   }

   // 1: click on the toggle layout, 2: click on the action button
   @Override
   public final void onIndexSelected(int index) {
      // Indexes other than 1 and 2 fall through with no effect, and both branches do nothing while
      // no view model is set.
      if (index != 1) {
         if (index == 2) {
            ProfileViewModel viewModel = this.mViewModel;
            // The button click throws only while the view model's debug flag is on; otherwise the
            // click is ignored. The same flag drives the button's visibility in executeBindings.
            if (viewModel != null && viewModel.debugEnabled.get()) {
               throw new RuntimeException("Test Crashlytics");
            }
         }
      } else {
         ProfileViewModel viewModel = this.mViewModel;
         if (viewModel != null) {
            // The handler is registered before the message is shown. The message text comes from a
            // string resource looked up through the view model's context.
            IntentHandlerAction action = new IntentHandlerAction(0, viewModel);
            viewModel.addIntentListener(action);
            viewModel.showMessage(viewModel.context.getString(2131886473), 2131099701);
         }
      }

   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Taking the flags and zeroing them under the lock means a change reported while views are
      // being updated sets fresh bits, which are kept for the next pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Read once, outside the lock. A null view model makes every value below null, the
      // visibility VISIBLE and the debug flag false.
      ProfileViewModel viewModel = this.mViewModel;
      boolean debugEnabled = false;
      ItemData firstCheck;
      ItemData secondCheck;
      ItemData thirdCheck;
      ItemData fourthCheck;
      ItemData fifthCheck;
      ItemData sixthCheck;
      ItemData seventhCheck;
      ItemViewModel firstSimple;
      ItemViewModel secondSimple;
      ItemViewModel thirdSimple;
      ItemViewModel fourthSimple;
      SettingsState firstSwitch;
      SettingsState secondSwitch;
      SettingsState thirdSwitch;
      String value;
      NavigationAction firstLinkAction;
      NavigationAction secondLinkAction;
      int thirdSimpleVisibility;
      // The outer mask is the union of every bit that selects a view-model value; when none is
      // set, all locals take their defaults in the else branch.
      if ((4083499900L & dirtyFlags) != 0L) {
         if ((dirtyFlags & 2684354564L) != 0L) {
            if (viewModel != null) {
               fifthCheck = viewModel.fifthCheck;
            } else {
               fifthCheck = null;
            }

            // updateRegistration moves this binding's listener on local field 2 to the current
            // fifthCheck and drops the old one, so later changes arrive at onFieldChange with id
            // 2. The same pattern repeats with each value's own id.
            this.updateRegistration(2, fifthCheck);
         } else {
            fifthCheck = null;
         }

         if ((dirtyFlags & 2684354568L) != 0L) {
            if (viewModel != null) {
               secondCheck = viewModel.secondCheck;
            } else {
               secondCheck = null;
            }

            this.updateRegistration(3, secondCheck);
         } else {
            secondCheck = null;
         }

         if ((dirtyFlags & 2684354576L) != 0L) {
            if (viewModel != null) {
               firstCheck = viewModel.firstCheck;
            } else {
               firstCheck = null;
            }

            this.updateRegistration(4, firstCheck);
         } else {
            firstCheck = null;
         }

         if ((dirtyFlags & 2684354592L) != 0L) {
            if (viewModel != null) {
               thirdSimple = viewModel.thirdSimple;
            } else {
               thirdSimple = null;
            }

            this.updateRegistration(5, thirdSimple);
         } else {
            thirdSimple = null;
         }

         if ((dirtyFlags & 2684354624L) != 0L) {
            if (viewModel != null) {
               thirdSwitch = viewModel.thirdSwitch;
            } else {
               thirdSwitch = null;
            }

            this.updateRegistration(6, thirdSwitch);
         } else {
            thirdSwitch = null;
         }

         if ((dirtyFlags & 2684354816L) != 0L) {
            if (viewModel != null) {
               sixthCheck = viewModel.sixthCheck;
            } else {
               sixthCheck = null;
            }

            this.updateRegistration(8, sixthCheck);
         } else {
            sixthCheck = null;
         }

         if ((dirtyFlags & 2684355072L) != 0L) {
            if (viewModel != null) {
               seventhCheck = viewModel.seventhCheck;
            } else {
               seventhCheck = null;
            }

            this.updateRegistration(9, seventhCheck);
         } else {
            seventhCheck = null;
         }

         // The value text and link actions are plain fields with no registration, so they refresh
         // only when the view model is replaced or everything is invalidated.
         if ((dirtyFlags & 2684354560L) != 0L && viewModel != null) {
            value = viewModel.value;
            firstLinkAction = viewModel.firstLinkAction;
            secondLinkAction = viewModel.secondLinkAction;
         } else {
            value = null;
            firstLinkAction = null;
            secondLinkAction = null;
         }

         if ((dirtyFlags & 2684370944L) != 0L) {
            if (viewModel != null) {
               secondSimple = viewModel.secondSimple;
            } else {
               secondSimple = null;
            }

            this.updateRegistration(14, secondSimple);
         } else {
            secondSimple = null;
         }

         if ((dirtyFlags & 2684420096L) != 0L) {
            if (viewModel != null) {
               fourthSimple = viewModel.fourthSimple;
            } else {
               fourthSimple = null;
            }

            this.updateRegistration(16, fourthSimple);
         } else {
            fourthSimple = null;
         }

         if ((dirtyFlags & 2684616704L) != 0L) {
            if (viewModel != null) {
               secondSwitch = viewModel.secondSwitch;
            } else {
               secondSwitch = null;
            }

            this.updateRegistration(18, secondSwitch);
         } else {
            secondSwitch = null;
         }

         if ((dirtyFlags & 2686451712L) != 0L) {
            if (viewModel != null) {
               firstSwitch = viewModel.firstSwitch;
            } else {
               firstSwitch = null;
            }

            this.updateRegistration(21, firstSwitch);
         } else {
            firstSwitch = null;
         }

         if ((dirtyFlags & 2688548864L) != 0L) {
            if (viewModel != null) {
               firstSimple = viewModel.firstSimple;
            } else {
               firstSimple = null;
            }

            this.updateRegistration(22, firstSimple);
         } else {
            firstSimple = null;
         }

         // This mask adds bit 24, so toggling the hidden flag alone reaches this block.
         if ((dirtyFlags & 2701131776L) != 0L) {
            ObservableBoolean thirdSimpleHidden;
            if (viewModel != null) {
               thirdSimpleHidden = viewModel.thirdSimpleHidden;
            } else {
               thirdSimpleHidden = null;
            }

            this.updateRegistration(24, thirdSimpleHidden);
            boolean hidden;
            if (thirdSimpleHidden != null) {
               hidden = thirdSimpleHidden.get();
            } else {
               hidden = false;
            }

            dirtyFlags |= hidden ? 8589934592L : 4294967296L;
            // 8 and 0 are View.GONE and View.VISIBLE: a true flag removes the item from layout,
            // while a false or missing flag shows it.
            if (hidden) {
               thirdSimpleVisibility = 8;
            } else {
               thirdSimpleVisibility = 0;
            }
         } else {
            thirdSimpleVisibility = 0;
         }

         if ((dirtyFlags & 2717908992L) != 0L) {
            if (viewModel != null) {
               fourthCheck = viewModel.fourthCheck;
            } else {
               fourthCheck = null;
            }

            this.updateRegistration(25, fourthCheck);
         } else {
            fourthCheck = null;
         }

         if ((dirtyFlags & 2952790016L) != 0L) {
            if (viewModel != null) {
               thirdCheck = viewModel.thirdCheck;
            } else {
               thirdCheck = null;
            }

            this.updateRegistration(28, thirdCheck);
         } else {
            thirdCheck = null;
         }

         // Bit 30 is the debug flag's own registration, tested together with bits 29 and 31. The
         // value stays false when the flag or the view model is missing.
         if ((dirtyFlags & 3758096384L) != 0L) {
            ObservableBoolean debugFlag;
            if (viewModel != null) {
               debugFlag = viewModel.debugEnabled;
            } else {
               debugFlag = null;
            }

            this.updateRegistration(30, debugFlag);
            if (debugFlag != null) {
               debugEnabled = debugFlag.get();
            }
         }
      } else {
         // Reached only when no bit of the outer mask is set. Every mask tested below is contained
         // in it, so none of these defaults reaches a view.
         thirdSwitch = null;
         secondCheck = null;
         firstCheck = null;
         firstSwitch = null;
         firstSimple = null;
         thirdCheck = null;
         fourthCheck = null;
         fifthCheck = null;
         value = null;
         sixthCheck = null;
         seventhCheck = null;
         firstLinkAction = null;
         secondLinkAction = null;
         secondSimple = null;
         fourthSimple = null;
         secondSwitch = null;
         thirdSimple = null;
         thirdSimpleVisibility = 0;
      }

      // Each view is written only under the same mask used to read its value, so a child's item is
      // never reset to a value this pass did not read.
      if ((dirtyFlags & 2686451712L) != 0L) {
         this.firstSwitchItem.setItem(firstSwitch);
      }

      // Both link texts get their string resources together with the current actions, and the
      // value text gets the view model's value.
      if ((dirtyFlags & 2684354560L) != 0L) {
         ViewBindingAdaptersKt.setLinkifiedText(this.secondLinkText, 2131886472, secondLinkAction);
         TextViewBindingAdapter.setText(this.valueText, value);
         ViewBindingAdaptersKt.setLinkifiedText(this.firstLinkText, 2131886475, firstLinkAction);
      }

      // Click listeners depend on no view-model value, so only a full invalidation, such as the
      // one the constructor triggers, attaches them.
      if ((dirtyFlags & 2147483648L) != 0L) {
         this.toggleLayout.setOnClickListener(this.toggleCallback);
         this.actionButton.setOnClickListener(this.actionCallback);
      }

      if ((dirtyFlags & 2688548864L) != 0L) {
         this.firstSimpleItem.setItem(firstSimple);
      }

      if ((dirtyFlags & 2952790016L) != 0L) {
         this.thirdCheckItem.setItem(thirdCheck);
      }

      if ((dirtyFlags & 2717908992L) != 0L) {
         this.fourthCheckItem.setItem(fourthCheck);
      }

      if ((dirtyFlags & 2684354564L) != 0L) {
         this.fifthCheckItem.setItem(fifthCheck);
      }

      if ((dirtyFlags & 2684354816L) != 0L) {
         this.sixthCheckItem.setItem(sixthCheck);
      }

      if ((dirtyFlags & 2684355072L) != 0L) {
         this.seventhCheckItem.setItem(seventhCheck);
      }

      if ((dirtyFlags & 3758096384L) != 0L) {
         ViewBindingAdaptersKt.setVisibleIf(this.actionButton, debugEnabled);
      }

      if ((dirtyFlags & 2684370944L) != 0L) {
         this.secondSimpleItem.setItem(secondSimple);
      }

      if ((dirtyFlags & 2684420096L) != 0L) {
         this.fourthSimpleItem.setItem(fourthSimple);
      }

      if ((dirtyFlags & 2684354568L) != 0L) {
         this.secondCheckItem.setItem(secondCheck);
      }

      if ((dirtyFlags & 2684354576L) != 0L) {
         this.firstCheckItem.setItem(firstCheck);
      }

      if ((dirtyFlags & 2684354624L) != 0L) {
         this.thirdSwitchItem.setItem(thirdSwitch);
      }

      if ((dirtyFlags & 2684616704L) != 0L) {
         this.secondSwitchItem.setItem(secondSwitch);
      }

      // Visibility goes on the included item's root view, under its own mask, separate from the
      // mask that sets that item.
      if ((dirtyFlags & 2701131776L) != 0L) {
         this.thirdSimpleItem.mRoot.setVisibility(thirdSimpleVisibility);
      }

      if ((dirtyFlags & 2684354592L) != 0L) {
         this.thirdSimpleItem.setItem(thirdSimple);
      }

      // Children hold their own dirty state; running them here applies the items just set, so the
      // whole screen updates in this one pass.
      this.firstSwitchItem.executePendingBindings();
      this.firstSimpleItem.executePendingBindings();
      this.secondSimpleItem.executePendingBindings();
      this.thirdSimpleItem.executePendingBindings();
      this.firstCheckItem.executePendingBindings();
      this.secondCheckItem.executePendingBindings();
      this.thirdCheckItem.executePendingBindings();
      this.fourthCheckItem.executePendingBindings();
      this.fifthCheckItem.executePendingBindings();
      this.sixthCheckItem.executePendingBindings();
      this.seventhCheckItem.executePendingBindings();
      this.fourthSimpleItem.executePendingBindings();
      this.secondSwitchItem.executePendingBindings();
      this.thirdSwitchItem.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      // Own flags are checked under the lock and the children afterward without it; the first
      // child with pending work ends the search.
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.firstSwitchItem.hasPendingBindings()) {
         return true;
      } else if (this.firstSimpleItem.hasPendingBindings()) {
         return true;
      } else if (this.secondSimpleItem.hasPendingBindings()) {
         return true;
      } else if (this.thirdSimpleItem.hasPendingBindings()) {
         return true;
      } else if (this.firstCheckItem.hasPendingBindings()) {
         return true;
      } else if (this.secondCheckItem.hasPendingBindings()) {
         return true;
      } else if (this.thirdCheckItem.hasPendingBindings()) {
         return true;
      } else if (this.fourthCheckItem.hasPendingBindings()) {
         return true;
      } else if (this.fifthCheckItem.hasPendingBindings()) {
         return true;
      } else if (this.sixthCheckItem.hasPendingBindings()) {
         return true;
      } else if (this.seventhCheckItem.hasPendingBindings()) {
         return true;
      } else if (this.fourthSimpleItem.hasPendingBindings()) {
         return true;
      } else if (this.secondSwitchItem.hasPendingBindings()) {
         return true;
      } else {
         return this.thirdSwitchItem.hasPendingBindings();
      }
   }

   @Override
   public final void invalidateAll() {
      // Overwrites rather than ORs: bit 31 is part of every mask executeBindings tests, so earlier
      // bits add nothing.
      synchronized(this) {
         this.mDirtyFlags = 2147483648L;
      }

      this.firstSwitchItem.invalidateAll();
      this.firstSimpleItem.invalidateAll();
      this.secondSimpleItem.invalidateAll();
      this.thirdSimpleItem.invalidateAll();
      this.firstCheckItem.invalidateAll();
      this.secondCheckItem.invalidateAll();
      this.thirdCheckItem.invalidateAll();
      this.fourthCheckItem.invalidateAll();
      this.fifthCheckItem.invalidateAll();
      this.sixthCheckItem.invalidateAll();
      this.seventhCheckItem.invalidateAll();
      this.fourthSimpleItem.invalidateAll();
      this.secondSwitchItem.invalidateAll();
      this.thirdSwitchItem.invalidateAll();
      // Asks for one rebind of this binding; the children, linked through their containing
      // binding, are rebound by this one's executeBindings.
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Routes each local field id to its handler, and every case sets bit 1 << id. For example,
      // id 25 goes to onChangeItem17 and sets 33554432. Ids above 30 return false.
      switch(localFieldId) {
      case 0:
         return this.onChangeItem1(fieldId);
      case 1:
         return this.onChangeItem11(fieldId);
      case 2:
         return this.onChangeItem18(fieldId);
      case 3:
         return this.onChangeItem22(fieldId);
      case 4:
         return this.onChangeItem25(fieldId);
      case 5:
         return this.onChangeItem30(fieldId);
      case 6:
         return this.onChangeItem28(fieldId);
      case 7:
         return this.onChangeItem9(fieldId);
      case 8:
         return this.onChangeItem19(fieldId);
      case 9:
         return this.onChangeItem20(fieldId);
      case 10:
         return this.onChangeItem3(fieldId);
      case 11:
         return this.onChangeItem12(fieldId);
      case 12:
         return this.onChangeItem8(fieldId);
      case 13:
         return this.onChangeItem5(fieldId);
      case 14:
         return this.onChangeItem27(fieldId);
      case 15:
         return this.onChangeItem10(fieldId);
      case 16:
         return this.onChangeItem21(fieldId);
      case 17:
         return this.onChangeItem2(fieldId);
      case 18:
         return this.onChangeItem29(fieldId);
      case 19:
         return this.onChangeItem4(fieldId);
      case 20:
         return this.onChangeItem6(fieldId);
      case 21:
         return this.onChangeItem26(fieldId);
      case 22:
         return this.onChangeItem23(fieldId);
      case 23:
         return this.onChangeItem14(fieldId);
      case 24:
         return this.onChangeItem24(fieldId);
      case 25:
         return this.onChangeItem17(fieldId);
      case 26:
         return this.onChangeItem13(fieldId);
      case 27:
         return this.onChangeItem7(fieldId);
      case 28:
         return this.onChangeItem16(fieldId);
      case 29:
         return this.onChangeItem15(fieldId);
      // Local field 30, the debug flag, is handled inline with bit 30.
      case 30:
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1073741824L;
               return true;
            }
         }
         return false;
      default:
         return false;
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      // Each included binding gets the same owner, so any lifecycle-aware data they observe
      // follows this screen's lifecycle.
      super.setLifecycleOwner(lifecycleOwner);
      this.firstSwitchItem.setLifecycleOwner(lifecycleOwner);
      this.firstSimpleItem.setLifecycleOwner(lifecycleOwner);
      this.secondSimpleItem.setLifecycleOwner(lifecycleOwner);
      this.thirdSimpleItem.setLifecycleOwner(lifecycleOwner);
      this.firstCheckItem.setLifecycleOwner(lifecycleOwner);
      this.secondCheckItem.setLifecycleOwner(lifecycleOwner);
      this.thirdCheckItem.setLifecycleOwner(lifecycleOwner);
      this.fourthCheckItem.setLifecycleOwner(lifecycleOwner);
      this.fifthCheckItem.setLifecycleOwner(lifecycleOwner);
      this.sixthCheckItem.setLifecycleOwner(lifecycleOwner);
      this.seventhCheckItem.setLifecycleOwner(lifecycleOwner);
      this.fourthSimpleItem.setLifecycleOwner(lifecycleOwner);
      this.secondSwitchItem.setLifecycleOwner(lifecycleOwner);
      this.thirdSwitchItem.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Variable id 23 is the only one accepted; passing anything but a ProfileViewModel or null
      // throws ClassCastException.
      if (23 == variableId) {
         ProfileViewModel viewModel = (ProfileViewModel)variable;
         // Watching the view model itself at local field 29 means its notified changes set bit 29
         // and re-read every value, just as replacing it does.
         this.updateRegistration(29, viewModel);
         this.mViewModel = viewModel;
         synchronized(this) {
            this.mDirtyFlags |= 536870912L;
         }

         // Notifies observers of this binding that variable 23 changed, then schedules the pass
         // that applies bit 29.
         this.notifyPropertyChanged(23);
         this.requestRebind();
         return true;
      } else {
         return false;
      }
   }
}
