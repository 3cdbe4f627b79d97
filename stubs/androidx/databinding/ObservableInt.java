// Stand-in for androidx.databinding.ObservableInt (data-binding runtime, not served by any registry).
package androidx.databinding;

import java.io.Serializable;

/** A int value that tells its callbacks when it is set to a different value. */
public class ObservableInt extends BaseObservable implements Serializable {
    private int mValue;

    /**
     * Unlike the library's class, this one is not Parcelable.
     */
    public ObservableInt(int value) {
        mValue = value;
    }

    public ObservableInt() {
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
