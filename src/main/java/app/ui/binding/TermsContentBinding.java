/*
 * Binds a TermsItem to a terms screen with four parts. A WebView shows a bundled terms page chosen
 * from the locale. A checkbox is two-way bound to the item's accepted flag. A clickable title and
 * a footer Group follow the item, the Group's visibility set from footerVisible. Checkbox changes
 * flow back through checkedListener into accepted, whose notification marks the binding dirty.
 * executeBindings then reads the item's observables and updates only the views whose bits are set,
 * and a title click passes accepted to toggleEnabled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.model.TermsItem;
import app.support.MultilingualCountriesHelper;
import app.ui.ViewBindingAdaptersKt;
import app.ui.listeners.ClickListener;
import app.ui2.BindingExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TermsContentBinding extends TermsBaseBinding implements ClickListener.IndexCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Inverse side of the two-way binding: copies the checkbox state into accepted. With no item,
     * or no accepted flag, the change is dropped and the item stays as it was.
     */
    public final InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean newValue = ((AppCompatCheckBox) secondView).isChecked();
            TermsItem termsItem = (TermsItem) item;
            if (termsItem != null) {
                ObservableBoolean accepted = termsItem.accepted;
                if (accepted != null) {
                    accepted.set(newValue);
                }
            }
        }
    };

    /**
     * Bits: 0x1 accepted, 0x2 item set or changed, 0x4 footerVisible, 0x8 full refresh.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ClickListener clickCallback;

    @Override
    public boolean setVariable(int variableId, @Nullable Object item) {
        // Only id 23 is accepted; the item is cast to TermsItem and observed in slot 1, so its
        // notifications set bit 0x2.
        if (23 == variableId) {
            TermsItem termsItem = (TermsItem) item;
            updateRegistration(1, termsItem);
            this.item = termsItem;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(23);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, @Nullable Object object, int fieldId) {
        // Slot i marks bit 1 shifted left by i: 0 accepted, 1 the item, 2 footerVisible.
        switch (index) {
            case 0:
                return onChangeTermsItemChecked(fieldId);
            case 1:
                return onChangeTermsItem(fieldId);
            case 2:
                return onChangeTermsItemFooterVisible(fieldId);
        }
        return false;
    }

    public final boolean onChangeTermsItemChecked(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    public final boolean onChangeTermsItem(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeTermsItemFooterVisible(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void onIndexSelected(int index) {
        TermsItem termsItem = (TermsItem) item;
        if (termsItem != null) {
            // The index argument is not used, and nothing happens while no item is set.
            BindingExtensionsKt.toggleEnabled(termsItem.accepted);
        }
    }

    @Override
    public void executeBindings() {
        long localFieldsDirty;
        WebViewClient webClientUrl = null;
        String urlTerms = null;
        boolean termsItemChecked = false, isFooterVisible = false;

        synchronized (this) {
            localFieldsDirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TermsItem termsItem = (TermsItem) item;

        // Masks: 11 is 8, 2 and 1 for the checkbox; 10 is 8 and 2 for the page and web client; 14
        // is 8, 4 and 2 for the footer. Example: ticking the box sets accepted, which marks 0x1,
        // so only the 11 branches run and the page is not reloaded.
        if ((localFieldsDirty & 15L) != 0) {
            if ((localFieldsDirty & 11L) != 0) {
                ObservableBoolean termsItemChecked1 = (termsItem != null) ? termsItem.accepted : null;
                // Re-registering keeps slot 0 on the current item's flag; with no item the slot is
                // cleared and the box reads false.
                updateRegistration(0, termsItemChecked1);

                termsItemChecked = (termsItemChecked1 != null) ? termsItemChecked1.get() : false;
            }
            if ((localFieldsDirty & 10L) != 0) {
                if (termsItem != null) {
                    // Taken from the item, and null when there is none.
                    webClientUrl = termsItem.webClient;
                    // The default page is used for de-CH and for every locale other than it-CH and
                    // fr-CH.
                    urlTerms = "file:///android_asset/html/terms/terms.html";

                    // Swiss Italian and Swiss French get their own terms page
                    if (!(Intrinsics.areEqual(MultilingualCountriesHelper.getCurrentLocale().language, "de") &&
                            Intrinsics.areEqual(MultilingualCountriesHelper.getCurrentLocale().country, "CH"))) {
                        if (Intrinsics.areEqual(MultilingualCountriesHelper.getCurrentLocale().language, "it") &&
                                Intrinsics.areEqual(MultilingualCountriesHelper.getCurrentLocale().country, "CH")) {
                            StringBuilder versionBuilder = new StringBuilder();
                            versionBuilder.append("file:///android_asset/html/terms/terms-");
                            versionBuilder.append((String) MultilingualCountriesHelper.getCurrentLocale().language);
                            versionBuilder.append("-r");
                            versionBuilder.append((String) MultilingualCountriesHelper.getCurrentLocale().country);
                            versionBuilder.append(".html");
                            urlTerms = versionBuilder.toString();
                        }
                        else if (Intrinsics.areEqual(MultilingualCountriesHelper.getCurrentLocale().language, "fr") &&
                                Intrinsics.areEqual(MultilingualCountriesHelper.getCurrentLocale().country, "CH")) {
                            // Same pattern for fr-CH, giving terms-fr-rCH.html.
                            StringBuilder versionBuilder = new StringBuilder();
                            versionBuilder.append("file:///android_asset/html/terms/terms-");
                            versionBuilder.append((String) MultilingualCountriesHelper.getCurrentLocale().language);
                            versionBuilder.append("-r");
                            versionBuilder.append((String) MultilingualCountriesHelper.getCurrentLocale().country);
                            versionBuilder.append(".html");
                            urlTerms = versionBuilder.toString();
                        }
                    }
                }
            }
            if ((localFieldsDirty & 14L) != 0) {
                ObservableBoolean termsItemFooterVisible = (termsItem != null) ? termsItem.footerVisible : null;
                updateRegistration(2, termsItemFooterVisible);

                // With no item or no flag, the footer receives false.
                isFooterVisible = (termsItemFooterVisible != null) ? termsItemFooterVisible.get() : false;
            }
        }

        if ((localFieldsDirty & 10L) != 0) {
            ((WebView) this.firstView).loadUrl(urlTerms);
            ((WebView) this.firstView).setWebViewClient(webClientUrl);
        }
        if ((localFieldsDirty & 11L) != 0) {
            CompoundButton checkBox = (CompoundButton) this.secondView;
            // Comparing first avoids calling setChecked when the box already matches, so the same
            // value is not written back through checkedListener and a loop of change notifications
            // is not started.
            if (checkBox.isChecked() != termsItemChecked) {
                checkBox.setChecked(termsItemChecked);
            }
        }
        if ((localFieldsDirty & 8L) != 0) {
            // Attached on full refresh only; the null checked-change listener leaves
            // checkedListener as the sole receiver of user changes.
            CompoundButtonBindingAdapter.setListeners((CompoundButton) this.secondView, null, this.checkedListener);
            this.titleView.setOnClickListener(this.clickCallback);
        }
        if ((localFieldsDirty & 14L) != 0) {
            ViewBindingAdaptersKt.setVisibleIf((Group) TermsContentBinding.this.footerView, isFooterVisible);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone lies in every mask, so the next pass updates every view and attaches the
            // listeners.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public TermsContentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Five view slots: 0 ScrollView, 1 WebView, 2 footer Group, 3 checkbox, 4 title.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TermsContentBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The views reach the superclass as plain View fields, which is why every later use casts
        // them back.
        super(dataBindingComponent, root, (WebView) bindings[1], (AppCompatCheckBox) bindings[3],
                (TextView) bindings[4], (Group) bindings[2]);
        ((WebView) this.firstView).setTag(null);
        ((AppCompatCheckBox) this.secondView).setTag(null);
        this.titleView.setTag(null);
        ((Group) this.footerView).setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Created before invalidateAll, because the first pass attaches it to the title under bit
        // 0x8.
        this.clickCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
