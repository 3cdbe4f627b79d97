// Stand-in for androidx.databinding.ObservableField (data-binding runtime, not served by any registry).
package androidx.databinding;

import java.io.Serializable;

/** A value that tells its callbacks when it is set to a different value. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
