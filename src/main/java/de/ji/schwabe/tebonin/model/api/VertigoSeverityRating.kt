/*
 * Wraps one integer score in an immutable data class kept from shrinking.
 */
package de.ji.schwabe.tebonin.model.api

import androidx.annotation.Keep

@Keep
data class VertigoSeverityRating(
        val score: Int
)
