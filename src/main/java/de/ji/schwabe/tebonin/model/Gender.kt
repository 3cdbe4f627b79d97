/*
 * Gender options with a string resource, an Identifiable id and the lowercase label used as the
 * API value.
 */
package de.ji.schwabe.tebonin.model

import androidx.annotation.Keep
import androidx.annotation.StringRes

import de.ji.schwabe.tebonin.R

import identity.Identifiable

@Keep
enum class Gender(@StringRes val stringRes: Int, override val id: Int) :
    Identifiable {
    FEMALE(R.string.female, 1), MALE(R.string.male, 2);

    val apiString: String
        get() = when (this) {
            FEMALE -> "female"
            MALE -> "male"
        }


}
