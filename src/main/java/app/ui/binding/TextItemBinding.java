package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.items.ItemViewModel;
import app.ui.ViewBindingAdaptersKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.listeners.ClickListener;

/**
 * Binds an ItemViewModel to a text row. Dirty bits: 1 is the badgeText field, 2 the item, 4 the
 * first full pass.
 */
public final class TextItemBinding extends BaseItemBinding implements ClickListener.IndexCallback {
    public final TextView badge;
    public final ClickListener itemListener;
    public long dirtyFlags;
    public final ConstraintLayout root;

    public TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root2) {
        this(bindingComponent, root2, ViewDataBinding.mapBindings(bindingComponent, root2, 5, null, null));
    }

    private TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        super(root2, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], bindingComponent);
        this.dirtyFlags = -1;
        this.icon.setTag((Object) null);
        this.title.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        constraintLayout.setTag((Object) null);
        TextView textView = (TextView) bindings[4];
        this.badge = textView;
        textView.setTag((Object) null);
        setRootTag(root2);
        this.itemListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Called for slot 0, the badgeText field. Field id 0 sets bit 1; any other id returns false.
     */
    public final boolean onChangeItem(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void onIndexSelected(int index) {
        ItemViewModel itemViewModel = this.item;
        if (itemViewModel != null) {
            Function0<Unit> onClick = itemViewModel.onClick;
            if (onClick != null) {
                onClick.invoke();
            }
        }
    }

    @Override
    public final void setItem(ItemViewModel itemViewModel) {
        updateRegistration(1, itemViewModel);
        this.item = itemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemViewModel itemViewModel = this.item;
        String badgeText = null;
        boolean showTitle = false;
        long changedFlags = 7 & dirtyFlags2;
        boolean showBadge;
        int subtitleRes;
        String titleText;
        if (changedFlags != 0) {
            String text;
            if ((6 & dirtyFlags2) != 0 && itemViewModel != null) {
                text = itemViewModel.titleText;
                showTitle = itemViewModel.showTitle;
                showBadge = itemViewModel.showBadge;
                subtitleRes = itemViewModel.subtitleRes;
            } else {
                text = null;
                showTitle = false;
                showBadge = false;
                subtitleRes = 0;
            }
            androidx.databinding.ObservableField badgeField;
            if (itemViewModel != null) {
                badgeField = itemViewModel.badgeText;
            } else {
                badgeField = null;
            }
            // badgeText is fetched on every pass, so a replaced item's field is the one followed.
            // No item or field leaves the text null.
            updateRegistration(0, badgeField);
            if (badgeField != null) {
                badgeText = (String) badgeField.get();
            }
            titleText = text;
        } else {
            titleText = null;
            showBadge = false;
            subtitleRes = 0;
        }
        if ((4 & dirtyFlags2) != 0) {
            this.root.setOnClickListener(this.itemListener);
        }
        // showTitle drives both the icon and the title, so they always change together.
        if ((6 & dirtyFlags2) != 0) {
            ViewBindingAdaptersKt.setGoneIf(this.icon, showTitle);
            TextViewBindingAdapter.setText(this.title, titleText);
            ViewBindingAdaptersKt.setVisibleIf(this.title, showTitle);
            this.subtitle.setText(subtitleRes);
            ViewBindingAdaptersKt.setVisibleIf(this.badge, showBadge);
        }
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.badge, badgeText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns 4 and drops other pending bits. Bit 4 is in masks 6 and 7, so all views
            // are redrawn.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ItemViewModel itemViewModel = (ItemViewModel) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        androidx.databinding.ObservableField badgeField = (androidx.databinding.ObservableField) object;
        return onChangeItem(fieldId);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 != variableId) {
            return false;
        }
        setItem((ItemViewModel) variable);
        return true;
    }
}
