// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (databinding-adapters, not served).
package androidx.databinding.adapters;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import androidx.databinding.InverseBindingListener;

/** Sets a check listener that also tells the two-way binding (if any) of the change. */
public class CompoundButtonBindingAdapter {
    public static void setListeners(CompoundButton view, OnCheckedChangeListener listener,
            InverseBindingListener attrChange) {
        view.setOnCheckedChangeListener(attrChange == null ? listener : (button, checked) -> {
            if (listener != null) {
                listener.onCheckedChanged(button, checked);
            }
            attrChange.onChange();
        });
    }
}
