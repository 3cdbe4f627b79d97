/*
 * Drives a paged onboarding screen from a PagedViewModel. The index in pagerState picks a card
 * whose title, message, icon and default status fill the views, while the card count and content
 * visibility control the page indicator and the fade-ins. y() and onFieldChange() only set bits in
 * dirtyFlags, and f() snapshots and clears them under the lock, then recomputes only the values
 * whose masks match. Next and skip clicks arrive at onIndexSelected, which either advances
 * pagerState or calls refresh() on the view model. The included logo binding is reset by m(),
 * polled by l() and given the lifecycle owner along with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

import de.ji.schwabe.tebonin.R;

import java.util.List;
import java.util.Objects;

import app.ui.listeners.ClickListener;
import ui.fragment.PagedViewModel;
import ui.fragment.ResourcePair;
import app.ui.ViewBindingAdaptersKt;

public final class OnboardingPagerBinding extends OnboardingBaseBinding implements ClickListener.IndexCallback {

   public static final ViewDataBinding.IncludedLayouts sIncludes;

   public static final SparseIntArray sViewsWithIds;

   public final VisibilityToggleBinding includedLogo;

   public final ScrollView scrollContainer;

   public final TextView titleText;

   /**
    * Bits: 0x1 skip visibility, 0x2 indicator count and selection, 0x4 whole view model, 0x8
    * default-card check, 0x10 left icon, 0x20 title and message, 0x40 full rebind. f() tests
    * combinations of these, such as 0x64 = 0x40|0x20|0x04.
    */
   public long dirtyFlags = -1L;

   public final ClickListener nextListener;

   public final ClickListener skipListener;

   static {
      // Slot 10 named here is the one the constructor casts to VisibilityToggleBinding for the
      // included logo layout.
      sIncludes = new ViewDataBinding.IncludedLayouts(14);
      sIncludes.a(0, new String[] {"layout_tebonin_logo_with_title"}, new int[] {10}, new int[] {R.layout.layout_tebonin_logo_with_title});
      // The guideline ids map to slots 11 to 13, which the constructor reads into local Guideline
      // values and does not keep.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.right, 11);
      sViewsWithIds.put(R.id.left, 12);
      sViewsWithIds.put(R.id.bottom, 13);
   }

   public OnboardingPagerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
      this(_bindingComponent, _root, ViewDataBinding.o(_bindingComponent, _root, 14, sIncludes, sViewsWithIds));
   }

   private OnboardingPagerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] o) {
      // Slot 9 becomes skipButton and slot 8 nextButton, the reverse of the parameter order.
      super(_bindingComponent, _root, (View) o[4], (MaterialButton) o[9],
                    (MaterialButton) o[8], (ImageView) o[2], (ImageView) o[3],
                    (PageIndicatorView) o[1], (TextView) o[5]);
      Guideline leftGuideline = (Guideline) o[12];
      Guideline rightGuideline = (Guideline) o[11];
      Guideline bottomGuideline = (Guideline) o[13];
      this.overlayView.setTag(null);
      this.skipButton.setTag(null);
      this.nextButton.setTag(null);
      this.leftIcon.setTag(null);
      this.rightIcon.setTag(null);
      ((ConstraintLayout) o[0]).setTag(null);
      this.includedLogo = (VisibilityToggleBinding) o[10];
      if (this.includedLogo != null) {
         this.includedLogo.r = this;
      }
      this.scrollContainer = (ScrollView) o[6];
      this.scrollContainer.setTag(null);
      this.titleText = (TextView) o[7];
      this.titleText.setTag(null);
      this.pageIndicator.setTag(null);
      this.stepText.setTag(null);
      x(_root);
      // The second argument is the requestCode that onIndexSelected receives. These listeners are
      // attached in f() only on a pass that has the 0x40 bit.
      this.nextListener = new ClickListener(this, 1);
      this.skipListener = new ClickListener(this, 2);
      m();
   }

   @Override
   public final void m() {
      synchronized (this) {
         // 64 is bit 0x40, which every mask in f() includes, so the next pass recomputes and
         // reapplies everything, click listeners included.
         dirtyFlags = 64L;
      }
      this.includedLogo.m();
      v();
   }

   @Override
   public final boolean l() {
      synchronized (this) {
            if (dirtyFlags != 0L) {
               return true;
            }
      }
      if (this.includedLogo.l()) {
            return true;
         }
      return false;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field ids follow the indexes passed to A in f() and y(): 0 is booleanValue, 1 is
      // pagerState and 2 is the view model itself.
      switch (localFieldId) {
         case 0 :
            androidx.databinding.ObservableBoolean localFieldObj0 = (androidx.databinding.ObservableBoolean) object;
            return onViewModelChanged(fieldId);
         case 1 :
            androidx.databinding.ObservableInt localFieldObj1 = (androidx.databinding.ObservableInt) object;
            return onPagerStateChanged(fieldId);
         case 2 :
            PagedViewModel localFieldObj2 = (PagedViewModel) object;
            // Field 0 marks the whole view model. Fields 21, 6 and 5 mark only the default check,
            // the icon and the texts respectively, and any other id returns false.
            if (fieldId == 0) {
               synchronized (this) {
                     dirtyFlags |= 0x4L;
               }
               return true;
            }
            if (fieldId == 21) {
               synchronized (this) {
                     dirtyFlags |= 0x8L;
               }
               return true;
            }
            if (fieldId == 6) {
               synchronized (this) {
                     dirtyFlags |= 0x10L;
               }
               return true;
            }
            if (fieldId == 5) {
               synchronized (this) {
                     dirtyFlags |= 0x20L;
               }
               return true;
            }
            return false;
      }
      return false;
   }

   public final boolean onViewModelChanged(int fieldId) {
      if (fieldId == 0) {
            synchronized (this) {
               dirtyFlags |= 0x1L;
            }
            return true;
         }
      return false;
   }

   public final boolean onPagerStateChanged(int fieldId) {
      if (fieldId == 0) {
            synchronized (this) {
               // 0x3a sets 0x2, 0x8, 0x10 and 0x20, the values derived from the current index.
               // Going from page 0 to page 1 therefore reruns the indicator (0x46), default check
               // (0x4C), icon (0x54) and text (0x64) blocks. The fade block (0x44) and the skip
               // block (0x45) share none of those bits, so they are skipped.
               dirtyFlags |= 0x3aL;
            }
            return true;
         }
      return false;
   }

   @Override
   public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.w(lifecycleOwner);
      this.includedLogo.w(lifecycleOwner);
   }

   @Override
   public final boolean y(int variableId, Object variable) {
      boolean variableSet = true;
      // Only variable id 23 is accepted. It marks bit 0x4, which every computing mask in f()
      // contains, so a new view model recomputes all values but does not reattach the 0x40-only
      // click listeners.
      if (23 == variableId) {
            PagedViewModel viewModel = (PagedViewModel) variable;
            A(2, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
               dirtyFlags |= 0x4L;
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
      PagedViewModel viewModel = this.viewModel;
      boolean contentVisible = false;
      int titleRes = 0;
      int messageRes = 0;
      boolean indicatorVisible = false;
      boolean multiplePages = false;
      int cardsSize = 0;
      int selection = 0;
      boolean skipVisible = false;
      boolean isDefault = false;
      boolean notDefault = false;
      Integer iconRes = null;
      // A result keeps its default (0, false or null) when its block does not run. Each apply step
      // below uses the same mask as its computing block, so such a default is never written to a
      // view.
      if ((dirtyFlags & 0x7FL) != 0L) {
         if ((dirtyFlags & 0x64L) != 0L) {
               ResourcePair card;
               if (viewModel != null) {
                  // Cards are indexed by pagerState.get(). A value outside getCards() makes List.get
                  // throw IndexOutOfBoundsException.
                  card = (ResourcePair) viewModel.getCards().get(viewModel.pagerState.get());
               }
               else {
                  card = null;
               }
               if (card != null) {
                  titleRes = card.titleRes;
                  messageRes = card.messageRes;
               }
            }
         if (((dirtyFlags & 0x44L) != 0L) && (viewModel != null)) {
               // Both depend on there being more than one card: with a single card, multiplePages
               // and indicatorVisible are false whatever isContentVisible() returns.
               indicatorVisible = viewModel.isContentVisible() && viewModel.getCards().size() > 1;
               multiplePages = viewModel.getCards().size() > 1;
               contentVisible = viewModel.isContentVisible();
         }
         if (((dirtyFlags & 0x46L) != 0L)) {
               List<ResourcePair> cards;
               androidx.databinding.ObservableInt pagerState;
               if (viewModel != null) {
                  cards = viewModel.getCards();
                  pagerState = viewModel.pagerState;
               }
               else {
                  pagerState = null;
                  cards = null;
               }
               // The object passed as local field 1 here is the one whose reports onFieldChange
               // routes to onPagerStateChanged; it is null when there is no view model.
               A(1, pagerState);
               cardsSize = cards != null ? cards.size() : 0;
               if (pagerState != null) {
                  selection = pagerState.get();
               }
            }
         if (((dirtyFlags & 0x45L) != 0L)) {
               androidx.databinding.ObservableBoolean booleanValue;
               if (viewModel != null) {
                  booleanValue = viewModel.booleanValue;
               }
               else {
                  booleanValue = null;
               }
               A(0, booleanValue);
               if (booleanValue != null) {
                  skipVisible = booleanValue.get();
               }
            }
         if (((dirtyFlags & 0x4CL) != 0L)) {
               if (viewModel != null) {
                  // Any card not equal to ResourcePair.DefaultResourcePair.DEFAULT counts as
                  // non-default. With no view model isDefault stays false, so the left icon is
                  // shown and the logo hidden.
                  isDefault = Objects.equals((ResourcePair) viewModel.getCards().get(viewModel.pagerState.get()), ResourcePair.DefaultResourcePair.DEFAULT);
               }
               notDefault = !isDefault;
            }
         if (((dirtyFlags & 0x54L) != 0L) && (viewModel != null)) {
               ResourcePair card = (ResourcePair) viewModel.getCards().get(viewModel.pagerState.get());
               // Only icon cards carry an image
               iconRes = card instanceof ResourcePair.NamedResourcePair ? Integer.valueOf(((ResourcePair.NamedResourcePair) card).getExtra()) : null;
            }
      }
      if ((dirtyFlags & 0x44L) != 0L) {
         ViewBindingAdaptersKt.fadeIn(this.overlayView, contentVisible);
         ViewBindingAdaptersKt.fadeIn(this.skipButton, contentVisible);
         ViewBindingAdaptersKt.fadeIn(this.nextButton, contentVisible);
         ViewBindingAdaptersKt.fadeIn(this.rightIcon, contentVisible);
         ViewBindingAdaptersKt.fadeIn(this.scrollContainer, contentVisible);
         ViewBindingAdaptersKt.setInvisibleUnless(this.pageIndicator, multiplePages);
         ViewBindingAdaptersKt.fadeIn(this.pageIndicator, indicatorVisible);
         ViewBindingAdaptersKt.fadeIn(this.stepText, contentVisible);
      }
      if ((dirtyFlags & 0x45L) != 0L) {
         ViewBindingAdaptersKt.setVisibleIf(this.skipButton, skipVisible);
      }
      // Listeners are attached only on a full rebind, since 0x40 is set by m() and by no field
      // change or variable set.
      if ((dirtyFlags & 0x40L) != 0L) {
         this.skipButton.setOnClickListener(this.skipListener);
         this.nextButton.setOnClickListener(this.nextListener);
      }
      if ((dirtyFlags & 0x54L) != 0L) {
         // A non-icon card gives null, and the left icon then keeps whatever image it had; its
         // visibility is decided separately by notDefault.
         if (iconRes != null) {
            this.leftIcon.setImageResource(iconRes);
         }
      }
      if ((dirtyFlags & 0x4CL) != 0L) {
         ViewBindingAdaptersKt.setVisibleIf(this.leftIcon, notDefault);
         this.includedLogo.setVisible(isDefault);
      }
      if ((dirtyFlags & 0x64L) != 0L) {
         this.titleText.setText(titleRes);
         this.stepText.setText(messageRes);
      }
      if ((dirtyFlags & 0x46L) != 0L) {
         this.pageIndicator.setCount(cardsSize);
         this.pageIndicator.setSelection(selection);
      }
      // The included logo's g() runs on every pass, whatever bits were dirty.
      this.includedLogo.g();
   }

   // 1: next button, 2: skip button
   @Override
   public final void onIndexSelected(int requestCode) {
      if (requestCode == 1) {
            PagedViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               androidx.databinding.ObservableInt pagerState = viewModel.pagerState;
               // On the last card the view model takes over, otherwise the pager moves on
               if (pagerState.get() == viewModel.getCards().size() - 1) {
                  viewModel.refresh();
                  return;
               }
               pagerState.set(pagerState.get() + 1);
            }
      }
      else if (requestCode == 2) {
            // Skip never touches pagerState; it calls refresh() from any page and does nothing
            // without a view model.
            PagedViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.refresh();
            }
      }
   }
}
