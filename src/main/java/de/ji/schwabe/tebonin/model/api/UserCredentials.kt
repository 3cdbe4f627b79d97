package de.ji.schwabe.tebonin.model.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data Class for the Credentials of a User.
 */
@Keep
data class UserCredentials(

    /**
     * Username of a user
     */
    @field:SerializedName("username")
    val userName: String,

    /**
     * Password of this user
     */
    val password: String
)
