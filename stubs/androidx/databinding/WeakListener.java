// Stand-in for androidx.databinding.WeakListener (data-binding runtime, not served by any registry).
package androidx.databinding;

import java.lang.ref.WeakReference;

/** Ties one observed field (mTarget) to a binding slot without keeping the binding alive. */
public class WeakListener<T> extends WeakReference<ViewDataBinding> {
    private final ObservableReference<T> mObservable;
    protected final int mLocalFieldId;
    public T mTarget;

    public WeakListener(ViewDataBinding binder, int localFieldId, ObservableReference<T> observable) {
        super(binder);
        mLocalFieldId = localFieldId;
        mObservable = observable;
    }

    public void setTarget(T object) {
        unregister();
        mTarget = object;
        if (mTarget != null) {
            mObservable.addListener(mTarget);
        }
    }

    public boolean unregister() {
        boolean unregistered = false;
        if (mTarget != null) {
            mObservable.removeListener(mTarget);
            unregistered = true;
        }
        mTarget = null;
        return unregistered;
    }

    public T getTarget() {
        return mTarget;
    }

    protected ViewDataBinding getBinder() {
        ViewDataBinding binder = get();
        if (binder == null) {
            unregister(); // The binder is dead
        }
        return binder;
    }

    /** The callback side of a WeakListener: adds itself to or removes itself from the target. */
    public interface ObservableReference<T> {
        WeakListener<T> getListener();

        void addListener(T target);

        void removeListener(T target);
    }
}
