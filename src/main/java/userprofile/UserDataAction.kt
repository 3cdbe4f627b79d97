/*
 * Carries one UserData in a Bundle under UserProfileStore's key. The action id selects the
 * navigation edge.
 */
package userprofile

import android.os.Bundle
import androidx.navigation.NavDirections
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.UserData

/**
 * Navigation to the diagnosis screen with the user data entered so far (read back there through
 * UserProfileStore).
 */
class UserDataAction(val userData: UserData) : NavDirections {

    override fun getActionId(): Int = R.id.action_userData_to_diagnosis

    /**
     * Builds a new Bundle on every call, using the same key constant that UserProfileStore.from
     * reads.
     */
    override fun getArguments(): Bundle = Bundle().apply { putParcelable(UserProfileStore.KEY_USER_DATA, userData) }
}
