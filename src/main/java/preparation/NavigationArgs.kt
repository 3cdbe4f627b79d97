/*
 * Navigation directions whose arguments are read from a map the caller fills.
 */
package preparation

import android.os.Bundle
import androidx.navigation.NavDirections
import de.ji.schwabe.tebonin.R

/** Preparation -> exercise warning, with its arguments (goBackToPreparation) as a map. */
class NavigationArgs : NavDirections {
    @JvmField val values = HashMap<String, Any>()

    override fun getActionId(): Int = R.id.action_preparation_to_warning

    /**
     * Builds a new Bundle per call and copies only Boolean entries; a value of any other type is
     * left out without notice.
     */
    override fun getArguments(): Bundle =
        Bundle().apply { values.forEach { (key, value) -> if (value is Boolean) putBoolean(key, value) } }
}
