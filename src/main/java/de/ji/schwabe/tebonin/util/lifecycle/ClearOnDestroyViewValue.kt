/*
 * Holds a Fragment's view binding as a property delegate. Writing the property stores the binding
 * and registers the delegate as an observer of the fragment's view lifecycle. That lifecycle's
 * ON_DESTROY then clears it. Reading before any write, or after that clear, throws
 * IllegalStateException.
 */
package de.ji.schwabe.tebonin.util.lifecycle

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KProperty

class ClearOnDestroyViewValue<T> : LifecycleObserver {
    val destroyed = AtomicBoolean(false)
    var binding: ViewDataBinding? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() =
        run { binding = null }

    /** The binding of the fragment's current view; set while the view is created. */
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding as T? ?: throw IllegalStateException("${property.name} is read outside the fragment's view lifecycle")

    /**
     * Reads viewLifecycleOwner, so call this only while the fragment has a view. A value that is
     * not a ViewDataBinding fails the cast.
     */
    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        binding = value as ViewDataBinding
        thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
    }
}
