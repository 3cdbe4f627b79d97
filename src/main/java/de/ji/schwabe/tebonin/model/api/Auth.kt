package de.ji.schwabe.tebonin.model.api

import androidx.annotation.Keep

/**
 * Class containing the data, which is needed for authenticating some device
 * (e.g. the deviceId of the current device)
 */
data class Auth(
    /**
     * Id of the current device
     */
    @field:Keep
    private val deviceId: String
)
