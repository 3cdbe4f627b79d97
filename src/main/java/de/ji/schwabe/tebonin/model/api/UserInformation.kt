/*
 * Carries a device id plus age, gender and country, all held as mutable strings.
 */
package de.ji.schwabe.tebonin.model.api

import androidx.annotation.Keep

@Keep
data class UserInformation(
        var deviceId: String,
        var age: String,
        var gender: String,
        var country: String
)
