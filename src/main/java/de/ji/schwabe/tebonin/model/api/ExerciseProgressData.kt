/*
 * Pairs a date, kept as a string, with an integer progress value.
 */
package de.ji.schwabe.tebonin.model.api

import androidx.annotation.Keep

@Keep
data class ExerciseProgressData(
    val date: String,
    val progress: Int
)
