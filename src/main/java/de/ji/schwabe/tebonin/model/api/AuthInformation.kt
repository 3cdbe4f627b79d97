package de.ji.schwabe.tebonin.model.api

import androidx.annotation.Keep

/**
 * Json-Data-Class holding an AccessToken.
 */
@Keep
data class AuthInformation(
    /**
     * Access-Token
     */
    val accessToken: String
)
