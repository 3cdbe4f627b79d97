/*
 * Age brackets offered to the user, each with a display string resource, an Identifiable id and
 * the label sent to the API.
 */
package de.ji.schwabe.tebonin.model

import androidx.annotation.Keep
import androidx.annotation.StringRes

import de.ji.schwabe.tebonin.R

import identity.Identifiable

@Keep
enum class Age(@StringRes val stringRes: Int, override val id: Int) :
    Identifiable {
    BELOW_50(R.string.age_below_50,1), BETWEEN_50_59(R.string.age_50_59,2), BETWEEN_60_69(R.string.age_60_69,3), BETWEEN_70_79(R.string.age_70_79,4), ABOVE_80(R.string.age_above_80,5);

    /**
     * The when is exhaustive, so adding a constant without a label fails to compile.
     */
    val apiString: String
        get() = when (this) {
            BELOW_50 -> "< 50"
            BETWEEN_50_59 -> "50-59"
            BETWEEN_60_69 -> "60-69"
            BETWEEN_70_79 -> "70-79"
            ABOVE_80 -> "80+"
        }

}
