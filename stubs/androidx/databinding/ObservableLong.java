// Stand-in for androidx.databinding.ObservableLong (data-binding runtime, not served by any registry).
package androidx.databinding;

import java.io.Serializable;

/** A long value that tells its callbacks when it is set to a different value. */
public class ObservableLong extends BaseObservable implements Serializable {
    private long mValue;

    /**
     * Unlike the library's class, this one is not Parcelable.
     */
    public ObservableLong(long value) {
        mValue = value;
    }

    public ObservableLong() {
    }

    public long get() {
        return mValue;
    }

    public void set(long value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
