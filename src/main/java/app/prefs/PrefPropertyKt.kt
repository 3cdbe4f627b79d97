/*
 * Picks the typed SharedPreferences get and put calls from the runtime type of a default value and
 * packs them, with key and default, into a PrefProperty. Each getter casts its result back to T
 * unchecked, relying on the branch having matched the default's type.
 */
package app.prefs

import android.content.SharedPreferences

// Builds a preference delegate for the value type of the default; other types are rejected.
@Suppress("UNCHECKED_CAST")
fun <T> SharedPreferences.create(
    key: String,
    value: T
): PrefProperty<T> {
    // Named so each branch can pass the receiver by name; inside the lambdas, key and value shadow
    // the outer ones and hold what PrefProperty passes at call time.
    val sharedPreferences = this
    // The branch is fixed once here, e.g. create("count", 0) matches Int, so reads use getInt and
    // writes putInt. Non-null strings match String first, so String? receives only null defaults,
    // of any T, and these read and write strings. Double, Set or other types reach else and throw
    // IllegalArgumentException with no message.
    return when (value) {
        is Boolean -> PrefProperty(
            sharedPreferences = sharedPreferences,
            key = key,
            defaultValue = value,
            getter = { pref, key, defValue -> pref.getBoolean(key, defValue as Boolean) as T },
            setter = { editor, key, value -> editor.putBoolean(key, value as Boolean) }
        )
        is Int -> PrefProperty(
            sharedPreferences = sharedPreferences,
            key = key,
            defaultValue = value,
            getter = { pref, key, defValue -> pref.getInt(key, defValue as Int) as T },
            setter = { editor, key, value -> editor.putInt(key, value as Int) }
        )
        is Long -> PrefProperty(
            sharedPreferences = sharedPreferences,
            key = key,
            defaultValue = value,
            getter = { pref, key, defValue -> pref.getLong(key, defValue as Long) as T },
            setter = { editor, key, value -> editor.putLong(key, value as Long) }
        )
        is Float -> PrefProperty(
            sharedPreferences = sharedPreferences,
            key = key,
            defaultValue = value,
            getter = { pref, key, defValue -> pref.getFloat(key, defValue as Float) as T },
            setter = { editor, key, value -> editor.putFloat(key, value as Float) }
        )
        is String -> PrefProperty(
            sharedPreferences = sharedPreferences,
            key = key,
            defaultValue = value,
            getter = { pref, key, defValue -> pref.getString(key, defValue as String) as T },
            setter = { editor, key, value -> editor.putString(key, value as String) }
        )
        is String? -> PrefProperty(
            sharedPreferences = sharedPreferences,
            key = key,
            defaultValue = value,
            getter = { pref, key, defValue -> pref.getString(key, defValue as String?) as T },
            setter = { editor, key, value -> editor.putString(key, value as String?) }
        )
        else -> throw IllegalArgumentException()
    }
}
