/*
 * Keeps one value as the only entity in an ObjectBox box, usable as a Kotlin delegated property
 * through getValue and setValue.
 */
package app.store

import io.objectbox.Box
import kotlin.reflect.KProperty

/**
 * A property kept as the single entity of [box]: reading gives the stored entity or null, writing
 * replaces whatever is stored (null leaves the box empty).
 */
class SetStore<T>(val box: Box<T>) {
    /**
     * box.all loads every stored entity; if more than one is stored, the first in the returned
     * list is used.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>?): T? = box.all.firstOrNull()

    operator fun setValue(thisRef: Any?, property: KProperty<*>?, value: T?) {
        // Clearing before the put keeps at most one entity in the box.
        box.removeAll()
        value?.let { box.put(it) }
    }
}
