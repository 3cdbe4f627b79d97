/*
 * Binds a PrivacyItem to a WebView that shows a bundled privacy page chosen from the current
 * locale. Setting the item, or a whole-object change on it, marks the binding dirty.
 * executeBindings then builds the asset URL again and loads it. The locale is read on every pass,
 * so the page that is chosen follows the locale in effect at each rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.privacy.PrivacyItem;
import app.support.MultilingualCountriesHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyContentBinding extends DialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 item set or changed, 0x2 full refresh; mask 3 covers both.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final WebView webView;

    @Override
    public boolean setVariable(int variableId, @Nullable Object dialogHelper) {
        // The item is stored in the inherited dialogHelper field and observed in slot 0, so its
        // own notifications with field id 0 set bit 0x1.
        if (23 == variableId) {
            PrivacyItem privacyItem = (PrivacyItem) dialogHelper;
            updateRegistration(0, privacyItem);
            this.dialogHelper = privacyItem;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(23);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, @Nullable Object object, int fieldId) {
        // There is only one registration, slot 0, so any other index is ignored.
        if (index == 0) {
            return onChangeItem(fieldId);
        }
        return false;
    }

    private boolean onChangeItem(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long localFieldsDirty;
        String url = null;

        synchronized (this) {
            localFieldsDirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Cast back from the inherited field, which setVariable filled with the item.
        PrivacyItem privacyItem = (PrivacyItem) dialogHelper;

        if ((localFieldsDirty & 3L) != 0) {

            if (privacyItem != null) {
                // The default page is used for de-CH and for every locale other than it-CH and
                // fr-CH.
                url = "file:///android_asset/html/privacy/privacy.html";

                // Swiss Italian and Swiss French get their own privacy page
                if (!(Intrinsics.areEqual(MultilingualCountriesHelper.getCurrentLocale().language, "de") &&
                        Intrinsics.areEqual(MultilingualCountriesHelper.getCurrentLocale().country, "CH"))) {
                    if (Intrinsics.areEqual(MultilingualCountriesHelper.getCurrentLocale().language, "it") &&
                            Intrinsics.areEqual(MultilingualCountriesHelper.getCurrentLocale().country, "CH")) {
                        StringBuilder versionBuilder = new StringBuilder();
                        versionBuilder.append("file:///android_asset/html/privacy/privacy-");
                        versionBuilder.append((String) MultilingualCountriesHelper.getCurrentLocale().language);
                        versionBuilder.append("-r");
                        versionBuilder.append((String) MultilingualCountriesHelper.getCurrentLocale().country);
                        versionBuilder.append(".html");
                        url = versionBuilder.toString();
                    }
                    else if (Intrinsics.areEqual(MultilingualCountriesHelper.getCurrentLocale().language, "fr") &&
                            Intrinsics.areEqual(MultilingualCountriesHelper.getCurrentLocale().country, "CH")) {
                        // Same pattern for fr-CH, giving privacy-fr-rCH.html.
                        StringBuilder versionBuilder = new StringBuilder();
                        versionBuilder.append("file:///android_asset/html/privacy/privacy-");
                        versionBuilder.append((String) MultilingualCountriesHelper.getCurrentLocale().language);
                        versionBuilder.append("-r");
                        versionBuilder.append((String) MultilingualCountriesHelper.getCurrentLocale().country);
                        versionBuilder.append(".html");
                        url = versionBuilder.toString();
                    }
                }
            }
        }

        if ((localFieldsDirty & 3L) != 0) {
            // Loaded only when the item changed or a full refresh was requested, so a rebind with
            // no set bits does not reload the page.
            webView.loadUrl(url);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone falls inside mask 3, so the page is built and loaded on the next pass.
            dirtyFlags = 0x2L;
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

    public PrivacyContentBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        super(dataBindingComponent, root, 1);
        // One view slot, the WebView, and one observable slot for the item.
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.webView = (WebView) bindings[0];
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
