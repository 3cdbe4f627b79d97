/*
 * Builds the welcome screen's NavDirections. The action that carries data writes the UserData
 * under UserProfileStore's key, so the target screen reads it with UserProfileStore.from. The
 * other action carries only an id and no arguments.
 */
package welcome

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.UserData
import userprofile.UserProfileStore

/**
 * Navigation from the welcome screen: to the diagnosis screen with the stored user data, and to
 * the tutorial.
 */
object WelcomeFragmentDirections {
    /**
     * Each getArguments call builds a new Bundle from the captured userData.
     */
    fun actionHomeFragmentToInitialData(userData: UserData): NavDirections = object : NavDirections {
        override fun getActionId(): Int = R.id.action_homeFragment_to_initialData

        override fun getArguments(): Bundle = Bundle().apply { putParcelable(UserProfileStore.KEY_USER_DATA, userData) }
    }

    fun actionAbdomLogoLoadingFragmentToFallParkscreen2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_abdomLogoLoadingFragment_to_fallParkscreen2)
}
