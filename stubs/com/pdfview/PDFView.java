// Stand-in for com.pdfview.PDFView (pdfview-android on JitPack, not served): a plain view that copies a
// PDF from the assets to a file and shows its pages, rendered with android.graphics.pdf.PdfRenderer.
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Shows the pages of a PDF one below the other. */
public class PDFView extends LinearLayout {
    private File file;

    public PDFView(Context context) {
        this(context, null);
    }

    /**
     * The library's PDFView is a zoomable image view that renders pages as needed. This stub is a
     * LinearLayout with no zoom, and show() renders every page at once.
     */
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Copies the asset to the cache folder; fails with IOException (undeclared, as in the Kotlin library) when there is no such asset. */
    public PDFView fromAsset(String assetFileName) {
        File out = new File(getContext().getCacheDir(), assetFileName.replace('/', '_'));
        try (InputStream in = getContext().getAssets().open(assetFileName);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw PDFView.<RuntimeException>sneakyThrow(e);
        }
        file = out;
        return this;
    }

    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    public File getFile() {
        return file;
    }

    /** Renders every page of the file into an image below the last. */
    public PDFView show() {
        removeAllViews();
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
            }
        } catch (IOException e) {
            throw PDFView.<RuntimeException>sneakyThrow(e);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneakyThrow(Throwable e) throws E {
        throw (E) e;
    }
}
