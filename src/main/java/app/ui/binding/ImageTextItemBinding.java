package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.items.ImageTextViewModel;
import app.ui.ViewBindingAdaptersKt;
import app.ui.listeners.ClickListener;

/**
 * Binds an ImageTextViewModel to an image-and-title row. Dirty bits: 1 is the item, 2 its showIcon
 * field, 4 the first full pass.
 */
public final class ImageTextItemBinding extends ItemDataBinding implements ClickListener.IndexCallback {
    public static final SparseIntArray viewIdIndex;
    public final ConstraintLayout root;
    public final ImageView itemIcon;
    public final ClickListener itemListener;
    public long dirtyFlags;

    static {
        SparseIntArray array = new SparseIntArray();
        viewIdIndex = array;
        array.put(2131362016, 4);
    }

    public ImageTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdIndex));
    }

    private ImageTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (View) bindings[4], (ImageView) bindings[1], (TextView) bindings[2]);
        // invalidateAll() at the end of the constructor replaces this value, leaving only bit 4.
        this.dirtyFlags = -1;
        this.imageView.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.root = constraintLayout;
        constraintLayout.setTag((Object) null);
        ImageView imageView2 = (ImageView) bindings[3];
        this.itemIcon = imageView2;
        imageView2.setTag((Object) null);
        this.labelView.setTag((Object) null);
        setRootTag(view);
        this.itemListener = new ClickListener(this, 1);
        invalidateAll();
    }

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
        ImageTextViewModel viewModel = this.itemData;
        if (viewModel != null) {
            Function0<Unit> onClick = viewModel.onClick;
            if (onClick != null) {
                onClick.invoke();
            }
        }
    }

    @Override
    public final void setItemData(ImageTextViewModel imageTextViewModel) {
        updateRegistration(0, imageTextViewModel);
        this.itemData = imageTextViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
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
        ImageTextViewModel viewModel = this.itemData;
        int itemDataImage = 0;
        long changedFlags = 7 & dirtyFlags2;
        boolean itemDataShowImage;
        int itemDataTitle;
        boolean iconVisible;
        if (changedFlags != 0) {
            if ((dirtyFlags2 & 5) != 0 && viewModel != null) {
                itemDataImage = viewModel.imageRes;
                itemDataShowImage = viewModel.showImage;
                itemDataTitle = viewModel.titleRes;
            } else {
                itemDataImage = 0;
                itemDataShowImage = false;
                itemDataTitle = 0;
            }
            // showIcon is fetched on every pass, not just on bit 2, so a replaced item's field is
            // the one followed. No item means iconVisible is false.
            androidx.databinding.ObservableBoolean showIcon;
            if (viewModel != null) {
                showIcon = viewModel.showIcon;
            } else {
                showIcon = null;
            }
            updateRegistration(1, showIcon);
            if (showIcon != null) {
                iconVisible = showIcon.get();
            } else {
                iconVisible = false;
            }
        } else {
            iconVisible = false;
            itemDataShowImage = false;
            itemDataTitle = 0;
        }
        if ((dirtyFlags2 & 5) != 0) {
            ImageView imageView2 = this.imageView;
            Intrinsics.checkNotNullParameter(imageView2, "<this>");
            imageView2.setImageResource(itemDataImage);
            ViewBindingAdaptersKt.setVisibleIf(this.imageView, itemDataShowImage);
            this.labelView.setText(itemDataTitle);
        }
        // Only invalidateAll() sets bit 4, so the root listener is set once per full refresh.
        if ((dirtyFlags2 & 4) != 0) {
            this.root.setOnClickListener(this.itemListener);
        }
        if (changedFlags != 0) {
            ViewBindingAdaptersKt.setVisibleIf(this.itemIcon, iconVisible);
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeItem(fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        androidx.databinding.ObservableBoolean showIcon = (androidx.databinding.ObservableBoolean) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 != variableId) {
            return false;
        }
        setItemData((ImageTextViewModel) variable);
        return true;
    }
}
