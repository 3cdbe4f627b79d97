/*
 * Rebuilds the diagnosis screens' arguments from a Bundle written under KEY_USER_DATA, as both
 * UserDataAction and WelcomeFragmentDirections write it.
 */
package userprofile

import android.os.Bundle
import de.ji.schwabe.tebonin.model.UserData

/**
 * The arguments of the diagnosis screens: the user data handed on by UserDataAction.
 */
class UserProfileStore(val userData: UserData) {

    companion object {
        const val KEY_USER_DATA = "userData"

        /**
         * Throws IllegalArgumentException with that message when the key is absent or holds null.
         * The deprecation warning of getParcelable(String) is suppressed.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun from(bundle: Bundle): UserProfileStore =
            UserProfileStore(requireNotNull(bundle.getParcelable<UserData>(KEY_USER_DATA)) { "Argument \"$KEY_USER_DATA\" is missing" })
    }
}
