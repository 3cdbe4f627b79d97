// Stand-in for androidx.databinding.BaseObservable (data-binding runtime, not served by any registry). The app's
// bindings call notifyPropertyChanged also as e(int); both are accepted.
package androidx.databinding;

/** An Observable that keeps its callbacks and tells them of changes. */
public class BaseObservable implements Observable {
    private final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    /**
     * Unlike the library, adding and removing callbacks here takes no lock on this object.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /** Tells the callbacks that every property changed (id 0). */
    public void notifyChange() {
        callbacks.notifyChange(this, 0);
    }

    public void notifyPropertyChanged(int fieldId) {
        callbacks.notifyChange(this, fieldId);
    }

    public void e(int fieldId) { notifyPropertyChanged(fieldId); }
}
