@file:JvmName("BindingExtensionsKt")

package app.ui2

import androidx.databinding.ObservableBoolean as l_2

fun l_2.toggleEnabled()
{
    // Writes back the negation of the current value, so each call flips it.
    set(!get())
}
