/*
 * Yes/no answer about an exercise, pairing a string resource with an Identifiable id.
 */
package de.ji.schwabe.tebonin.model

import androidx.annotation.Keep
import androidx.annotation.StringRes

import de.ji.schwabe.tebonin.R

import identity.Identifiable

@Keep
enum class Feedback(@StringRes val stringRes: Int, override val id: Int) :
    Identifiable {
    YES(R.string.report_exercise, 1), NO(R.string.report_no_exercise,2);
}
