/*
 * Styles one row from an ItemState. The icon, the primary text, whether the secondary TextView
 * shows, the row's top and bottom margins, the icon's bottom margin and the row background all
 * follow the state's visible and highlighted flags. The state sits in local slot 0 and its changes
 * set dirty bit 1, while invalidateAll sets bit 2; either bit makes executeBindings recompute and
 * apply every value. With no state both flags are false, so the row gets the plain margins and a
 * solid background color.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.compat.ContextColors;
import app.state.ItemState;
import app.ui.ViewBindingAdaptersKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemStateBinding extends ButtonsBinding {

    /**
     * Bit 1 marks a new or changed state, bit 2 a full invalidation. The constructor's
     * invalidateAll narrows the initial -1 to 2.
     */
    public long dirtyFlags;
    public final LinearLayout container;

    public ItemStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the bindings array, slot 3 is the icon, slot 2 the primary text, slot 1 the secondary
        // text and slot 0 the container.
        super(root, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], bindingComponent);
        dirtyFlags = -1L;
        ((ImageView) this.imageView).setTag(null);
        this.primaryView.setTag(null);
        ((TextView) this.secondaryView).setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemState state = (ItemState) this.itemState;
        boolean visible = false;
        ViewGroup.MarginLayoutParams params = null;
        long stateDirty = dirtyFlags & 3L;
        String text;
        Integer icon;
        boolean highlighted;
        float topMargin;
        float containerBottomMargin;
        float imageBottomMargin;
        if (stateDirty != 0L) {
            if (state != null) {
                visible = state.visible;
                text = state.text;
                icon = state.icon;
                highlighted = state.highlighted;
            } else {
                text = null;
                icon = null;
                highlighted = false;
            }
            if (stateDirty != 0L) {
                dirtyFlags |= visible ? 32L : 16L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= highlighted ? 136L : 68L;
            }
            Resources resources = this.container.getResources();
            // getDimension returns pixels as a float. visible chooses the top margin; highlighted
            // chooses the container's and the icon's bottom margins.
            topMargin = visible
                    ? resources.getDimension(2131165686)
                    : resources.getDimension(2131165733);
            containerBottomMargin = highlighted
                    ? this.container.getResources().getDimension(2131165694)
                    : this.container.getResources().getDimension(2131165733);
            imageBottomMargin = ((ImageView) this.imageView).getResources()
                    .getDimension(highlighted ? 2131165693 : 2131165678);
        } else {
            topMargin = 0.0F;
            text = null;
            icon = null;
            highlighted = false;
            containerBottomMargin = 0.0F;
            imageBottomMargin = 0.0F;
        }
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindingAdaptersKt.setBottomMargin((ImageView) this.imageView, imageBottomMargin);
            ViewBindingAdaptersKt.loadGlideImage((ImageView) this.imageView, icon);
            TextViewBindingAdapter.setText(this.primaryView, text);
            ViewBindingAdaptersKt.setVisibleIf((TextView) this.secondaryView, visible);
            ViewBindingAdaptersKt.setBottomMargin(this.container, containerBottomMargin);
            View marginView = this.container;
            // The top margin is written only when the container's layout params are
            // MarginLayoutParams; otherwise the margin is left unchanged.
            ViewGroup.LayoutParams layoutParams = marginView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                params = (ViewGroup.MarginLayoutParams) layoutParams;
            }
            if (params != null) {
                // The cast truncates, so a dimension of 12.75 px becomes a margin of 12.
                params.topMargin = (int) topMargin;
                // Setting the params again is what makes the view lay out with the new margin.
                marginView.setLayoutParams(params);
            }
            // Background depends on the visible/highlighted combination
            View backgroundView = this.container;
            // The combined case must come first, and each branch returns. So exactly one of four
            // backgrounds is applied: both flags, visible only, highlighted only, or neither,
            // which falls through to the solid color.
            if (visible && highlighted) {
                backgroundView.setBackground(backgroundView.getContext().getDrawable(2131230826));
                return;
            }
            if (visible) {
                backgroundView.setBackground(backgroundView.getContext().getDrawable(2131230825));
                return;
            }
            if (highlighted) {
                backgroundView.setBackground(backgroundView.getContext().getDrawable(2131230824));
                return;
            }
            backgroundView.setBackgroundColor(ContextColors.getColor(backgroundView.getContext(), 2131099840));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough because executeBindings treats any bit in mask 3 the same way.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            ItemState itemState = (ItemState) variable;
            // Registering slot 0 before storing moves the change listener to the new state; a null
            // state drops it.
            updateRegistration(0, itemState);
            this.itemState = itemState;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(23);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemState((ItemState) object, fieldId);
        }
        return false;
    }

    /**
     * Only the whole-object notice, fieldId 0, sets bit 1; other property ids return false.
     */
    private boolean onChangeItemState(ItemState itemState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
