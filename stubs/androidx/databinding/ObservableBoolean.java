// Stand-in for androidx.databinding.ObservableBoolean (data-binding runtime, not served by any registry).
package androidx.databinding;

import java.io.Serializable;

/** A boolean value that tells its callbacks when it is set to a different value. */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean mValue;

    /**
     * Unlike the library's class, this one is not Parcelable.
     */
    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
