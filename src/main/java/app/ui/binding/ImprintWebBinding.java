/*
 * Binds an ImprintFile to a WebView and loads an imprint page. Storing the helper through y, or a
 * field change reported by the helper, sets bit 1 of dirtyFlags, and m sets bit 2 to force the
 * first pass. f takes and clears the flags under the lock. When either bit is set, it loads a
 * localized asset URL if the helper's file exists, or the generic page otherwise.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import java.util.Locale;

import app.imprint.ImprintFile;
import app.ui2.ExtensionsKt;
import text.ErrorMessages;

public final class ImprintWebBinding extends DialogBinding {
    /**
     * Starts with every bit set, but the constructor's call to m replaces it with 2 before any
     * binding pass.
     */
    public long dirtyFlags = -1;
    public final WebView webView;

    public ImprintWebBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.o(component, view, 1, null, null));
    }

    private ImprintWebBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1);
        this.webView = (WebView) bindings[0];
        this.webView.setTag(null);
        x(view);
        m();
    }

    @Override
    public final void f() {
        long j;
        // The flags are read and cleared together under the lock, so a change that arrives while
        // this pass runs sets bits again for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImprintFile imprintFile = (ImprintFile) this.dialogHelper;
        String url = null;
        long j2 = 3 & j;
        if (j2 != 0 && imprintFile != null) {
            if (imprintFile.imprintFile.exists()) {
                StringBuilder sb = new StringBuilder("file:///android_asset/html/imprint/imprint-");
                Locale locale = Locale.getDefault();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                StringBuilder builder = sb.append((String) ExtensionsKt.toLanguageAndRegion(locale).g).append("-r");
                Locale locale2 = Locale.getDefault();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
                url = ErrorMessages.concat(builder, (String) ExtensionsKt.toLanguageAndRegion(locale2).f, ".html");
            } else {
                url = "file:///android_asset/html/imprint/imprint.html";
            }
        }
        if (j2 != 0) {
            this.webView.loadUrl(url);
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        v();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only observed field 0 with change id 0 marks the page for reload; anything else returns
        // false and leaves the flags alone.
        if (i != 0) {
            return false;
        }
        ImprintFile imprintFile = (ImprintFile) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean y(int i, Object obj) {
        if (23 != i) {
            return false;
        }
        ImprintFile imprintFile = (ImprintFile) obj;
        A(0, imprintFile);
        this.dialogHelper = imprintFile;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        e(23);
        v();
        return true;
    }
}
