package de.ji.schwabe.tebonin.util.lifecycle

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.atomic.AtomicBoolean

class ClearOnDestroyViewValue<T> : LifecycleObserver {
    val destroyed = AtomicBoolean(false)
    var binding: ViewDataBinding? = null

    /**
     * Drops the binding reference once the observed lifecycle reaches ON_DESTROY, so it is not
     * held beyond that point.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() =
        run { binding = null }
}
