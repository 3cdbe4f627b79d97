package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.pdfview.PDFView;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import app.factory2.FactoryProduct;
import app.ui2.ExtensionsKt;
import text.ErrorMessages;

public final class PdfIfuBinding extends ViewBindingBase {
    /**
     * Only two bits are used: 1 marks a new or changed tag, and 2 is the full rebind set by m().
     */
    public long dirtyFlags = -1;
    public final TextView titleText;

    public PdfIfuBinding(f_2 component, View view) {
        this(component, view, ViewDataBinding.o(component, view, 3, null, null));
    }

    private PdfIfuBinding(f_2 component, View view, Object[] bindings) {
        super(component, view, (PDFView) bindings[1]);
        ((ScrollView) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        ((PDFView) this.rootView).setTag(null);
        x(view);
        // m() requests a full rebind once the views are tagged.
        m();
    }

    @Override
    public final void f() {
        long j;
        String str;
        int i;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a change arriving during this pass is
            // kept for the next one.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FactoryProduct factoryProduct = (FactoryProduct) this.tag;
        // Either bit 1 or bit 2 triggers a rebind, and the name is built only when a
        // FactoryProduct tag is present.
        long j2 = j & 3;
        if (j2 == 0 || factoryProduct == null) {
            str = null;
            i = 0;
        } else {
            // The name is pdf/ifu-, then two parts of the default locale joined by -r, then .pdf.
            // The locale is read on each bind.
            StringBuilder sb = new StringBuilder("pdf/ifu-");
            Locale locale = Locale.getDefault();
            G5.l_2.e(locale, "getDefault(...)");
            StringBuilder builder = sb.append((String) ExtensionsKt.toLanguageAndRegion(locale).g).append("-r");
            Locale locale2 = Locale.getDefault();
            G5.l_2.e(locale2, "getDefault(...)");
            str = ErrorMessages.concat(builder, (String) ExtensionsKt.toLanguageAndRegion(locale2).f, ".pdf");
            i = 2131886339;
        }
        if (j2 != 0) {
            this.titleText.setText(i);
            PDFView pdfView = (PDFView) this.rootView;
            G5.l_2.f(pdfView, "<this>");
            G5.l_2.f(str, "pdfName");
            try {
                // PDFView.C can throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                pdfView.C(str);
                File file = pdfView.D0;
                if (file == null) {
                    t5.c_2 exception = new t5.c_2();
                    G5.l_2.j(exception, G5.l_2.class.getName());
                    throw exception;
                }
                u3.a_2 image = u3.a_2.a(file.getPath());
                pdfView.setRegionDecoderFactory(new s3.b_2<>(pdfView));
                pdfView.setImage(image);
            } catch (IOException e) {
                // If the locale-specific PDF throws, the generic pdf/ifu.pdf is loaded. An
                // IOException from that call is not caught here.
                pdfView.C("pdf/ifu.pdf");
                File file2 = pdfView.D0;
                if (file2 == null) {
                    t5.c_2 exception2 = new t5.c_2();
                    G5.l_2.j(exception2, G5.l_2.class.getName());
                    throw exception2;
                }
                u3.a_2 image2 = u3.a_2.a(file2.getPath());
                pdfView.setRegionDecoderFactory(new s3.b_2<>(pdfView));
                pdfView.setImage(image2);
            }
        }
    }

    @Override
    public final boolean l() {
        synchronized (this) {
            // Any set bit counts as pending work.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void m() {
        synchronized (this) {
            // This assignment overwrites instead of ORing, leaving only the full-rebind bit 2.
            this.dirtyFlags = 2L;
        }
        v();
    }

    @Override
    public final boolean t(int i, int i2, Object obj) {
        // Only slot 0 with field id 0 is handled; it sets bit 1 so the next f() rebinds.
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
        // Any other variable id returns false and leaves the state unchanged.
        if (23 != i) {
            return false;
        }
        FactoryProduct factoryProduct = (FactoryProduct) obj;
        A(0, factoryProduct);
        // The tag is stored before the dirty bit is set, so the next f() reads the new product.
        this.tag = factoryProduct;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        e(23);
        v();
        return true;
    }
}
