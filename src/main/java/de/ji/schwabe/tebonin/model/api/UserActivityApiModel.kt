package de.ji.schwabe.tebonin.model.api

import androidx.annotation.Keep

/**
 * DataClass used to map [de.ji.schwabe.tebonin.model.UserActivity] to an Api-Model
 */
@Keep
data class UserActivityApiModel(
    /**
     * Timestamp, when the activity was started
     */
    val startDate: String,

    /**
     * Timestamp, when the activity was ended
     */
    val endDate: String
)
