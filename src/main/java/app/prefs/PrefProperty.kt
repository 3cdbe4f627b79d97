/*
 * Backs a Kotlin delegated property with one SharedPreferences key, with the type-specific read
 * and write passed in as getter and setter functions.
 */
package app.prefs

import android.content.SharedPreferences
import kotlin.reflect.KProperty

typealias ValueGetter<T> = (SharedPreferences, String, T) -> T

typealias ValueSetter<T> = (SharedPreferences.Editor, String, T) -> SharedPreferences.Editor

class PrefProperty<T>(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T,
    private val getter: ValueGetter<T>,
    private val setter: ValueSetter<T>
) {
    /**
     * Reads on every access and caches nothing; thisRef and property are ignored, and defaultValue
     * goes to the getter for absent keys.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        return getter(sharedPreferences, key, defaultValue)
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // Opens a fresh editor for each assignment, and apply() writes back asynchronously
        // whatever editor the setter returns.
        sharedPreferences.edit().let { setter(it, key, value) }.apply()
    }
}
