/*
 * Holds profile screen state: a loading flag that starts true, plus gender and age stored as
 * ordinal indexes that the enum getters turn into values. The navigation action moves on to the
 * chat screen.
 */
package ui.profile

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.navigation.ActionOnlyNavDirections
import app.repository.UserInformationRepository
import app.base.BaseViewModel
import app.ui.NavigationAction
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.Age
import de.ji.schwabe.tebonin.model.Gender

class ProfileViewModel(
    @JvmField val repository: UserInformationRepository
) : BaseViewModel() {

    /**
     * Starts true, so the screen counts as loading until something sets it false.
     */
    @JvmField
    val loading: ObservableBoolean = ObservableBoolean(true)

    /**
     * Holds a Gender ordinal and stays empty until a choice is made.
     */
    @JvmField
    val selectedGender: ObservableField<Int> = ObservableField()
    @JvmField
    val selectedAge: ObservableField<Int> = ObservableField()

    /**
     * An unset field maps to -1, and getOrNull turns that or any out-of-range index into null
     * instead of throwing.
     */
    val selectedGenderEnum: Gender?
        @JvmName("getSelectedGender")
        get() = Gender.values().getOrNull(selectedGender.get() ?: -1)

    /**
     * Same lookup for age, so an index past the last Age gives null.
     */
    val selectedAgeEnum: Age?
        @JvmName("getSelectedAge")
        get() = Age.values().getOrNull(selectedAge.get() ?: -1)

    // Navigates on to the next screen when triggered
    @JvmField
    val navigateAction: NavigationAction = object : NavigationAction {
        // Uses a fixed action with no arguments that leads to the chat fragment.
        override fun onLinkClicked() {
            val directions = ActionOnlyNavDirections(R.id.action_profileFragment_to_chatFragment)
            navigate(directions)
        }
    }
}
