/*
 * Binds a ProfileViewModel to a form with gender and age radio groups, a privacy checkbox and
 * link, and a continue button. Values flow both ways: f() pushes selectedGender, selectedAge and
 * loading into the views, and three InverseBindingListener fields write the checkbox state and
 * group positions back into those same observables. y() and onFieldChange() only set bits in
 * dirtyFlags. f() snapshots and clears them under the lock and runs the blocks whose masks match,
 * and bit 0x80 from m() also triggers the one-time setup of listeners and button labels. Clicks
 * reach onIndexSelected, where continue builds or updates UserData and navigates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.ceryle.radiorealbutton.RadioRealButton;
import co.ceryle.radiorealbutton.RadioRealButtonGroup;

import com.google.android.material.button.MaterialButton;

import de.ji.schwabe.tebonin.model.Age;
import de.ji.schwabe.tebonin.model.Gender;
import de.ji.schwabe.tebonin.model.UserData;

import app.ui2.BindingExtensionsKt;
import app.ui.listeners.ClickListener;
import ui.profile.ProfileViewModel;
import userprofile.UserDataAction;
import app.repository.UserInformationRepository;
import app.ui.NavigationAction;
import app.ui.ViewBindingAdaptersKt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class ProfileFormBinding extends ButtonBindingBase implements ClickListener.IndexCallback {

   public final RadioRealButtonGroup ageGroup;

   public final RadioRealButton age50to59Button;

   public final RadioRealButton age60to69Button;

   public final RadioRealButton age70to79Button;

   public final RadioRealButton above80Button;

   public final RadioRealButton below50Button;

   public final RadioRealButtonGroup genderGroup;

   public final TextView privacyLink;

   public final RadioRealButton femaleButton;

   public final RadioRealButton maleButton;

   /**
    * Bits: 0x1 loading, 0x2 selectedAge position, 0x4 selectedGender position, 0x8 whole view
    * model, 0x10 continue-button state, 0x20 and 0x40 the getSelectedGender and getSelectedAge
    * calls, and 0x80 full rebind with one-time setup.
    */
   public long dirtyFlags = -1L;

   public final ClickListener nextListener;

   public final ClickListener skipListener;

   public final androidx.databinding.InverseBindingListener privacyCheckListener;

   public final androidx.databinding.InverseBindingListener genderGroupListener;

   public final androidx.databinding.InverseBindingListener ageGroupListener;

   public ProfileFormBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
      this(_bindingComponent, _root, ViewDataBinding.o(_bindingComponent, _root, 13, null, null));
   }

   private ProfileFormBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] o) {
      super(_bindingComponent, _root, (MaterialButton) o[12], (Object) o[10]);
      // These listeners read privacyCheckBox, genderGroup and ageGroup when onChange runs, not
      // when they are created, so assigning those fields further down the constructor works. Each
      // does nothing while viewModel or its target observable is null.
      this.privacyCheckListener = new androidx.databinding.InverseBindingListener() {
         @Override
         public final void onChange() {
               // The checkbox state is stored in loading, the same observable that f() reads back
               // into the checkbox and into the continue-button check.
               boolean checked = ((AppCompatCheckBox) privacyCheckBox).isChecked();
               ProfileViewModel profileViewModel = (ProfileViewModel) viewModel;
               if (profileViewModel != null) {
                  androidx.databinding.ObservableBoolean loading = profileViewModel.loading;
                  if (loading != null) {
                     loading.set(checked);
                  }
               }
         }
      };
      this.genderGroupListener = new androidx.databinding.InverseBindingListener() {
         @Override
         public final void onChange() {
               // The group's position index goes straight into selectedGender with no mapping to
               // Gender; ageGroupListener does the same for selectedAge.
               int selectedPosition = genderGroup.getPosition();
               ProfileViewModel profileViewModel = (ProfileViewModel) viewModel;
               if (profileViewModel != null) {
                  androidx.databinding.ObservableField<Integer> selectedGender = profileViewModel.selectedGender;
                  if (selectedGender != null) {
                     selectedGender.set(selectedPosition);
                  }
               }
         }
      };
      this.ageGroupListener = new androidx.databinding.InverseBindingListener() {
         @Override
         public final void onChange() {
               int selectedPosition = ageGroup.getPosition();
               ProfileViewModel profileViewModel = (ProfileViewModel) viewModel;
               if (profileViewModel != null) {
                  androidx.databinding.ObservableField<Integer> selectedAge = profileViewModel.selectedAge;
                  if (selectedAge != null) {
                     selectedAge.set(selectedPosition);
                  }
               }
         }
      };
      ((MaterialButton) this.continueButton).setTag(null);
      ((AppCompatCheckBox) this.privacyCheckBox).setTag(null);
      ((ConstraintLayout) o[0]).setTag(null);
      this.genderGroup = (RadioRealButtonGroup) o[1];
      this.genderGroup.setTag(null);
      this.privacyLink = (TextView) o[11];
      this.privacyLink.setTag(null);
      this.femaleButton = (RadioRealButton) o[2];
      this.femaleButton.setTag(null);
      this.maleButton = (RadioRealButton) o[3];
      this.maleButton.setTag(null);
      this.ageGroup = (RadioRealButtonGroup) o[4];
      this.ageGroup.setTag(null);
      this.below50Button = (RadioRealButton) o[5];
      this.below50Button.setTag(null);
      this.age50to59Button = (RadioRealButton) o[6];
      this.age50to59Button.setTag(null);
      this.age60to69Button = (RadioRealButton) o[7];
      this.age60to69Button.setTag(null);
      this.age70to79Button = (RadioRealButton) o[8];
      this.age70to79Button.setTag(null);
      this.above80Button = (RadioRealButton) o[9];
      this.above80Button.setTag(null);
      x(_root);
      // In f(), nextListener (code 1) goes to privacyLink and skipListener (code 2) to the
      // continue button.
      this.nextListener = new ClickListener(this, 1);
      this.skipListener = new ClickListener(this, 2);
      m();
   }

   @Override
   public final void m() {
      synchronized (this) {
         // 128 is bit 0x80, which every mask in f() includes, so the next pass installs listeners
         // and labels and refreshes every view.
         dirtyFlags = 128L;
      }
      v();
   }

   @Override
   public final boolean l() {
      synchronized (this) {
            if (dirtyFlags != 0L) {
               return true;
            }
      }
      return false;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field ids follow the A calls in f() and y(): 0 is loading, 1 is selectedAge, 2 is
      // selectedGender and 3 is the view model. Thus onGenderChanged handles the age field and
      // onAgeChanged the gender field.
      switch (localFieldId) {
         case 0 :
            androidx.databinding.ObservableBoolean localFieldObj0 = (androidx.databinding.ObservableBoolean) object;
            return onPrivacyChanged(fieldId);
         case 1 :
            androidx.databinding.ObservableField localFieldObj1 = (androidx.databinding.ObservableField) object;
            return onGenderChanged(fieldId);
         case 2 :
            androidx.databinding.ObservableField localFieldObj2 = (androidx.databinding.ObservableField) object;
            return onAgeChanged(fieldId);
         case 3 :
            ProfileViewModel localFieldObj3 = (ProfileViewModel) object;
            // Field 0 marks the whole view model. Fields 8, 12 and 1 mark only the continue-button
            // state, and any other id returns false.
            if (fieldId == 0) {
               synchronized (this) {
                     dirtyFlags |= 0x8L;
               }
               return true;
            }
            if (fieldId == 8) {
               synchronized (this) {
                     dirtyFlags |= 0x10L;
               }
               return true;
            }
            if (fieldId == 12) {
               synchronized (this) {
                     dirtyFlags |= 0x10L;
               }
               return true;
            }
            if (fieldId == 1) {
               synchronized (this) {
                     dirtyFlags |= 0x10L;
               }
               return true;
            }
            return false;
      }
      return false;
   }

   public final boolean onPrivacyChanged(int fieldId) {
      if (fieldId == 0) {
            synchronized (this) {
               // 0x11 reruns the checkbox sync (0x89) and the continue-button check (0x98).
               dirtyFlags |= 0x11L;
            }
            return true;
         }
      return false;
   }

   public final boolean onGenderChanged(int fieldId) {
      if (fieldId == 0) {
            synchronized (this) {
               // 0x52 covers 0x2, 0x10 and 0x40. An age change repositions ageGroup through the
               // 0x8A block and rechecks the continue button, and 0x40 reruns the getSelectedAge
               // call.
               dirtyFlags |= 0x52L;
            }
            return true;
         }
      return false;
   }

   public final boolean onAgeChanged(int fieldId) {
      if (fieldId == 0) {
            synchronized (this) {
               // 0x34 covers 0x4, 0x10 and 0x20. For a gender change, genderGroup is repositioned
               // through the 0x8C block and the continue button is rechecked.
               dirtyFlags |= 0x34L;
            }
            return true;
         }
      return false;
   }

   @Override
   public final boolean y(int variableId, Object variable) {
      boolean variableSet = true;
      // Only variable id 23 is accepted. Bit 0x8 appears in every mask except the bare 0x80 setup
      // test, so a new view model refreshes all bound values but does not reinstall the listeners.
      if (23 == variableId) {
            ProfileViewModel profileViewModel = (ProfileViewModel) variable;
            A(3, profileViewModel);
            this.viewModel = profileViewModel;
            synchronized (this) {
               dirtyFlags |= 0x8L;
            }
            e(23);
            v();
      }
      else {
            variableSet = false;
      }
      return variableSet;
      }

   @Override
   public final void f() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      ProfileViewModel profileViewModel = (ProfileViewModel) this.viewModel;
      // Button labels come from the Age and Gender enums and are resolved only on a full rebind.
      // Otherwise the zeros are never applied, since they are used only under the same 0x80 test.
      long initialFlags = dirtyFlags & 0x80L;
      int stringRes;
      int stringRes1;
      int stringRes2;
      int stringRes3;
      int stringRes4;
      int stringRes5;
      int stringRes6;
      if (initialFlags != 0L) {
         stringRes = Age.BELOW_50.getStringRes();
         stringRes1 = Gender.FEMALE.getStringRes();
         stringRes2 = Age.BETWEEN_50_59.getStringRes();
         stringRes3 = Age.ABOVE_80.getStringRes();
         stringRes4 = Age.BETWEEN_60_69.getStringRes();
         stringRes5 = Gender.MALE.getStringRes();
         stringRes6 = Age.BETWEEN_70_79.getStringRes();
      }
      else {
         stringRes = 0;
         stringRes1 = 0;
         stringRes2 = 0;
         stringRes3 = 0;
         stringRes4 = 0;
         stringRes5 = 0;
         stringRes6 = 0;
      }
      NavigationAction navigateAction;
      boolean privacyChecked;
      Integer selectedAge;
      Integer selectedGender;
      boolean continueEnabled;
      if ((dirtyFlags & 0xFFL) != 0L) {
         // navigateAction is null unless the 0x88 bits are set and a view model exists, which
         // matches the 0x88 test that applies it.
         navigateAction = (dirtyFlags & 0x88L) != 0L && profileViewModel != null ? profileViewModel.navigateAction : null;
         if (((dirtyFlags & 0x89L) != 0L)) {
               androidx.databinding.ObservableBoolean loading;
               if (profileViewModel != null) {
                  loading = profileViewModel.loading;
               }
               else {
                  loading = null;
               }
               A(0, loading);
               if (loading != null) {
                  privacyChecked = loading.get();
               }
               else {
                  privacyChecked = false;
               }
            }
         else {
               privacyChecked = false;
            }
         // Continuing needs both selections and the accepted privacy policy
         if ((dirtyFlags & 0x98L) != 0L && profileViewModel != null && profileViewModel.getSelectedGender() != null
               && profileViewModel.getSelectedAge() != null && profileViewModel.loading.get()) {
               continueEnabled = true;
         }
         else {
               // Also reached when none of the 0x98 bits are set; the setEnabled step below is
               // then skipped, so this false is never applied.
               continueEnabled = false;
            }
         if (((dirtyFlags & 0x8AL) != 0L)) {
               androidx.databinding.ObservableField selectedAgeField;
               if (profileViewModel != null) {
                  selectedAgeField = profileViewModel.selectedAge;
               }
               else {
                  selectedAgeField = null;
               }
               // The selectedAge field, or null without a view model, is passed as local field 1,
               // which onFieldChange routes to onGenderChanged and bit 0x52.
               A(1, selectedAgeField);
               if (selectedAgeField != null) {
                  selectedAge = (Integer) selectedAgeField.get();
               }
               else {
                  selectedAge = null;
               }
            }
         else {
               selectedAge = null;
            }
         if ((dirtyFlags & 0xA8L) != 0L && profileViewModel != null) {
               profileViewModel.getSelectedGender();
            }
         if ((dirtyFlags & 0xC8L) != 0L && profileViewModel != null) {
               profileViewModel.getSelectedAge();
            }
         if (((dirtyFlags & 0x8CL) != 0L)) {
               androidx.databinding.ObservableField selectedGenderField;
               if (profileViewModel != null) {
                  selectedGenderField = profileViewModel.selectedGender;
               }
               else {
                  selectedGenderField = null;
               }
               A(2, selectedGenderField);
               if (selectedGenderField != null) {
                  selectedGender = (Integer) selectedGenderField.get();
               }
               else {
                  selectedGender = null;
               }
            }
         else {
               selectedGender = null;
            }
      }
      else {
         selectedGender = null;
         selectedAge = null;
         navigateAction = null;
         continueEnabled = false;
         privacyChecked = false;
      }
      if ((dirtyFlags & 0x98L) != 0L) {
            ((MaterialButton) this.continueButton).setEnabled(continueEnabled);
      }
      if (initialFlags != 0L) {
            ((MaterialButton) this.continueButton).setOnClickListener(this.skipListener);
            // CompoundButtonBindingAdapter.setListeners installs a checked-change listener that
            // calls privacyCheckListener, which is how a tap on the box reaches loading.
            CompoundButton button = (AppCompatCheckBox) this.privacyCheckBox;
            androidx.databinding.InverseBindingListener checkListener = this.privacyCheckListener;
            if (checkListener == null) {
               button.setOnCheckedChangeListener(null);
            }
            else {
               CompoundButtonBindingAdapter.setListeners(button, null, checkListener);
            }
            // The position listeners and labels are installed only here, so a change of view model
            // does not reapply them.
            ViewBindingAdaptersKt.setPositionListener(this.genderGroup, this.genderGroupListener);
            this.privacyLink.setOnClickListener(this.nextListener);
            ViewBindingAdaptersKt.setButtonTextRes(this.femaleButton, stringRes1);
            ViewBindingAdaptersKt.setButtonTextRes(this.maleButton, stringRes5);
            ViewBindingAdaptersKt.setPositionListener(this.ageGroup, this.ageGroupListener);
            ViewBindingAdaptersKt.setButtonTextRes(this.below50Button, stringRes);
            ViewBindingAdaptersKt.setButtonTextRes(this.age50to59Button, stringRes2);
            ViewBindingAdaptersKt.setButtonTextRes(this.age60to69Button, stringRes4);
            ViewBindingAdaptersKt.setButtonTextRes(this.age70to79Button, stringRes6);
            ViewBindingAdaptersKt.setButtonTextRes(this.above80Button, stringRes3);
      }
      if ((dirtyFlags & 0x89L) != 0L) {
            CompoundButton button = (AppCompatCheckBox) this.privacyCheckBox;
            // setChecked is called only when the box differs from loading, so a value that came
            // from the box itself is not written back to it.
            if (button.isChecked() != privacyChecked) {
               button.setChecked(privacyChecked);
            }
      }
      if ((dirtyFlags & 0x8CL) != 0L) {
            // Both positions are passed as Integer and can be null when there is no view model or
            // nothing is selected.
            ViewBindingAdaptersKt.setSelectedPosition(this.genderGroup, selectedGender);
      }
      if ((dirtyFlags & 0x88L) != 0L) {
            // navigateAction passed here may be null, as computed above.
            ViewBindingAdaptersKt.setLinkifiedText(this.privacyLink, 2131886544, navigateAction);
      }
      if ((dirtyFlags & 0x8AL) != 0L) {
            ViewBindingAdaptersKt.setSelectedPosition(this.ageGroup, selectedAge);
      }
   }

   // 1: privacy link, 2: continue button
   @Override
   public final void onIndexSelected(int requestCode) {
      if (requestCode != 1) {
         // Continue does nothing unless a view model exists and both getSelectedGender() and
         // getSelectedAge() return values. The privacy checkbox is not read here; acceptance is
         // enforced only through the button's enabled state computed in f().
         if (requestCode == 2) {
            ProfileViewModel profileViewModel = (ProfileViewModel) this.viewModel;
            if (profileViewModel != null) {
                  UserInformationRepository repository = profileViewModel.repository;
                  Gender gender = profileViewModel.getSelectedGender();
                  if (gender != null) {
                     Age age = profileViewModel.getSelectedAge();
                     if (age != null) {
                        // An existing UserData is updated in place. When none is stored, a new one
                        // is built with 0L as its first argument and acceptance true. Both paths
                        // then navigate with a UserDataAction wrapping it.
                        UserData userData = repository.getUserData();
                        boolean didAcceptPrivacyPolicy = true;
                        if (userData != null) {
                           userData.setAge(age);
                           userData.setGender(gender);
                           // Continuing requires the accepted privacy policy, so the flag is
                           // stored as accepted.
                           userData.setDidAcceptPrivacyPolicy(didAcceptPrivacyPolicy);
                        }
                        else {
                           userData = new UserData(0L, gender, age, true);
                        }
                        profileViewModel.navigate(new UserDataAction(userData), false, null, null);
                        return;
                     }
                  }
            }
         }
      }
      else {
            ProfileViewModel profileViewModel = (ProfileViewModel) this.viewModel;
            if (profileViewModel != null) {
                  // The privacy link passes loading to toggleEnabled. A resulting change reported
                  // as local field 0 reaches onPrivacyChanged and resyncs the checkbox and the
                  // continue button.
                  BindingExtensionsKt.toggleEnabled(profileViewModel.loading);
            }
      }
   }
}
