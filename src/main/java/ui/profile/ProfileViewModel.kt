package ui.profile

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.navigation.a_2
import app.listener.ActionListener
import app.repository.UserInformationRepository
import core.viewmodel.BaseViewModel
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.Age
import de.ji.schwabe.tebonin.model.Gender
import util.array.ArrayUtils

class ProfileViewModel(
    val userInformationRepository: UserInformationRepository
) : BaseViewModel() {

    /**
     * Starts as true, so the screen shows as loading until something sets it to false.
     */
    val loading: ObservableBoolean = ObservableBoolean(true)

    /**
     * Selections are stored as ordinals into Gender.values() and Age.values(), so reordering
     * either enum changes what a stored index means.
     */
    val selectedGender: ObservableField<Int> = ObservableField()
    val selectedAge: ObservableField<Int> = ObservableField()

    /**
     * A null selection is passed as -1, so getOrNull receives an index outside the enum values.
     */
    val selectedGenderEnum: Gender?
        get() = ArrayUtils.getOrNull(
            selectedGender.get() ?: -1,
            Gender.values()
        ) as Gender?

    val selectedAgeEnum: Age?
        get() = ArrayUtils.getOrNull(
            selectedAge.get() ?: -1,
            Age.values()
        ) as Age?

    // Navigates on to the next screen when triggered
    val navigateAction: ActionListener = object : ActionListener {
        override fun onAction() {
            val directions = a_2(R.id.action_profileFragment_to_chatFragment)
            navigate(directions)
        }
    }
}
