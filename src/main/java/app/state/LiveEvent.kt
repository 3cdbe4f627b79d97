/*
 * Wraps each observer so it runs only if it can atomically flip pending from true to false. emit
 * raises the flag before it publishes the value. The flag is shared by all observers, so when
 * several observe, only the first to see a value receives it.
 */
package app.state

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off events: an emitted value is delivered once, to the first active observer,
 * and not again when an observer re-subscribes.
 */
class LiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    fun emit(value: T) {
        pending.set(true)
        // setValue works only on the main thread, so other threads use postValue. That hands the
        // value over later, and several posts before it runs keep only the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
