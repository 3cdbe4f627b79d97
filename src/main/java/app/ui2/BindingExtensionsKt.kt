/*
 * Inverts an ObservableBoolean, so observers are notified through set.
 */
@file:JvmName("BindingExtensionsKt")

package app.ui2

import androidx.databinding.ObservableBoolean

fun ObservableBoolean.toggleEnabled()
{
    set(!get())
}
