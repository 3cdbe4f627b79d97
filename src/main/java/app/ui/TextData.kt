/*
 * Pairs a string resource id with an optional integer format argument.
 */
package app.ui

import androidx.annotation.StringRes

data class TextData(
    @StringRes val stringRes: Int,
    val payload: Int? = null
)
