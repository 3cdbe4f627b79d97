/*
 * Binds a CardViewModel to a card row: an image taken from the model's exercise, a title through
 * setExerciseTitle, an info text and a MaterialButton. dirtyFlags uses two bits: 1 for the model
 * (set by y or by its field 0) and 2 for the setup bit set by m. f reads the model once for either
 * bit and attaches the click listener only for bit 2. A click always navigates along the same
 * action, but the steps before it and the navigation options depend on whether the model's
 * preferences report online.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import app.base.BaseViewModel;
import app.cards.CardViewModel;
import exercise.Exercise;
import app.preferences.MaintenancePreferences;
import app.ui.ViewBindingAdaptersKt;
import app.ui.listeners.ClickListener;

public final class CardItemBinding extends ButtonBindingBase implements ClickListener.IndexCallback {
    /**
     * Views reached by id rather than by tag, placed in slots 5 to 7 of the 8-slot array that
     * mapBindings builds.
     */
    public static final SparseIntArray viewIdIndex;
    public final ClickListener button;
    public long dirtyFlags;
    public final TextView infoIcon;
    public final ImageView itemImage;

    static {
        SparseIntArray array = new SparseIntArray();
        viewIdIndex = array;
        array.put(2131362158, 5);
        array.put(2131362181, 6);
        array.put(2131362384, 7);
    }

    public CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdIndex));
    }

    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, ((MaterialButton) bindings[4]), ((TextView) bindings[2]));
        MaterialButton materialButton = (MaterialButton) bindings[4];
        TextView titleText = (TextView) bindings[2];
        ImageView iconImage = (ImageView) bindings[5];
        MaterialCardView imageCard = (MaterialCardView) bindings[6];
        TextView infoText = (TextView) bindings[7];
        // m replaces this with 2 before the constructor returns. Once y sets a model, bit 1 joins
        // it, so the first pass after both sees 3 and does every update.
        this.dirtyFlags = -1;
        this.firstView.setTag((Object) null);
        ((TextView) this.secondView).setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ImageView imageView = (ImageView) bindings[1];
        this.itemImage = imageView;
        imageView.setTag((Object) null);
        TextView textView = (TextView) bindings[3];
        this.infoIcon = textView;
        textView.setTag((Object) null);
        x(view);
        // The listener index 1 is ignored by onIndexSelected.
        this.button = new ClickListener(this, 1);
        m();
    }

    @Override
    public final void onIndexSelected(int index) {
        CardViewModel vm = (CardViewModel) this.item;
        if (vm != null) {
            // When online, the diagnosis is reset and navigate gets the pop-up options built
            // below. When offline, the notified flag is set and the same action is navigated with
            // null options. Both routes pass false and null for the other arguments.
            MaintenancePreferences maintenancePreferences = vm.preferences;
            if (maintenancePreferences.isOnline()) {
                maintenancePreferences.resetDiagnosis();
                androidx.navigation.NavDirections action = new androidx.navigation.ActionOnlyNavDirections(2131361882);
                // Pops back to the overview (not inclusive) on the way.
                androidx.navigation.NavOptions options = new androidx.navigation.NavOptions.Builder()
                        .setPopUpTo(2131362217, false)
                        .build();
                vm.navigate(action, false, options, null);
                return;
            }
            maintenancePreferences.setNotified(true);
            vm.navigate(new androidx.navigation.ActionOnlyNavDirections(2131361882), false, null, null);
        }
    }

    @Override
    public final void f() {
        long dirtyFlags2;
        // Snapshot and clear under the lock, so bits raised during the update wait for the next
        // pass.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardViewModel vm = (CardViewModel) this.item;
        int itemsTitle = 0;
        Exercise items = null;
        // Mask 3 means the model is read on either the model bit or the setup bit. With no model,
        // the title, info and image all fall back to resource 0 and the exercise stays null.
        long changedFlags = 3 & dirtyFlags2;
        int itemsInfo;
        int itemsImage;
        if (changedFlags != 0) {
            if (vm != null) {
                items = vm.exercise;
                itemsTitle = vm.titleRes;
                itemsInfo = vm.infoTextRes;
            } else {
                itemsInfo = 0;
                itemsTitle = 0;
            }
            // The image comes from the exercise, not the model, so a model whose exercise is null
            // gets image resource 0.
            if (items != null) {
                itemsImage = items.imageResId;
            } else {
                itemsImage = 0;
            }
        } else {
            itemsImage = 0;
            itemsInfo = 0;
        }
        if ((2 & dirtyFlags2) != 0) {
            // Bit 2 is set only by m, so the listener is attached on a setup pass.
            this.firstView.setOnClickListener(this.button);
        }
        if (changedFlags != 0) {
            // setExerciseTitle receives both the exercise and the title resource; with no model
            // these are null and 0.
            ViewBindingAdaptersKt.setExerciseTitle((TextView) this.secondView, items, itemsTitle);
            this.itemImage.setImageResource(itemsImage);
            this.infoIcon.setText(itemsInfo);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            // The assignment drops any pending model bit, but the next pass still reads the model
            // because mask 3 includes bit 2.
            this.dirtyFlags = 2;
        }
        v();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, and only its field 0 mark a change; everything else returns
        // false.
        if (localFieldId != 0) {
            return false;
        }
        CardViewModel vm = (CardViewModel) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean y(int variableId, Object variable) {
        // Accepts only variable id 23. Slot 0 here matches the only slot onFieldChange accepts,
        // and bit 1 makes the next pass reread every model field.
        if (23 != variableId) {
            return false;
        }
        CardViewModel vm = (CardViewModel) variable;
        A(0, vm);
        this.item = vm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        e(23);
        v();
        return true;
    }
}
