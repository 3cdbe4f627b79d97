// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, not served).
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/** Sets a text only when it differs from the one shown (so an edited text keeps its cursor). */
public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence shown = view.getText();
        boolean same = text instanceof Spanned ? text.equals(shown) : TextUtils.equals(text == null ? "" : text, shown);
        if (!same) {
            view.setText(text);
        }
    }
}
