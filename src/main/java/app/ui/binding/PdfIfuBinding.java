/*
 * Binds a FactoryProduct to a screen with a title TextView and a PDFView root. y stores the
 * product in tag, and y or a field change sets bit 1 of dirtyFlags, while m sets bit 2 for the
 * first pass. f takes and clears the flags under the lock. When either bit is set and a product is
 * present, it sets the title resource, builds a locale-based asset name and shows that PDF. If
 * loading it throws IOException, it falls back to the generic asset.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pdfview.PDFView;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import app.factory2.FactoryProduct;
import app.ui2.ExtensionsKt;
import text.ErrorMessages;

public final class PdfIfuBinding extends ViewBindingBase {
    public long dirtyFlags = -1;
    public final TextView titleText;

    public PdfIfuBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.o(component, view, 3, null, null));
    }

    private PdfIfuBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The PDFView at slot 1 is handed to the superclass and read back as rootView in f; the
        // ScrollView at slot 0 only has its tag cleared and is not kept.
        super(component, view, (PDFView) bindings[1]);
        ((ScrollView) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        ((PDFView) this.rootView).setTag(null);
        x(view);
        m();
    }

    @Override
    public final void f() {
        long j;
        String str;
        int i;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FactoryProduct factoryProduct = (FactoryProduct) this.tag;
        // Mask 3 covers both bit 1 and bit 2, so a j of 1, 2 or 3 each leads to a full update of
        // title and document.
        long j2 = j & 3;
        if (j2 == 0 || factoryProduct == null) {
            str = null;
            i = 0;
        } else {
            StringBuilder sb = new StringBuilder("pdf/ifu-");
            Locale locale = Locale.getDefault();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            // With .g as "fr", the builder holds pdf/ifu-fr-r at this point, and .f and ".pdf" are
            // added after it.
            StringBuilder builder = sb.append((String) ExtensionsKt.toLanguageAndRegion(locale).g).append("-r");
            Locale locale2 = Locale.getDefault();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
            str = ErrorMessages.concat(builder, (String) ExtensionsKt.toLanguageAndRegion(locale2).f, ".pdf");
            i = 2131886339;
        }
        if (j2 != 0) {
            this.titleText.setText(i);
            PDFView pdfView = (PDFView) this.rootView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfView, "<this>");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "pdfName");
            try {
                // PDFView.fromAsset can throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                pdfView.fromAsset(str).show();
            } catch (IOException e) {
                // The fallback load is not wrapped in its own try, so an IOException from the
                // generic asset leaves f.
                pdfView.fromAsset("pdf/ifu.pdf").show();
            }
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
        if (i != 0) {
            return false;
        }
        FactoryProduct factoryProduct = (FactoryProduct) obj;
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
        // Only binding id 23 is accepted; any other id returns false without storing the object or
        // touching the flags.
        if (23 != i) {
            return false;
        }
        FactoryProduct factoryProduct = (FactoryProduct) obj;
        A(0, factoryProduct);
        this.tag = factoryProduct;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        e(23);
        v();
        return true;
    }
}
