package de.ji.schwabe.tebonin.model.api

import androidx.annotation.Keep

/**
 * Class which holds data of a diagnosis of a user.
 */
@Keep
data class UserDiagnosis(
    /**
     * Name of the diagnosis
     */
    val diagnosisName: String
)
