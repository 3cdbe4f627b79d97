/*
 * Drives the user-data form and the diagnosis choice through their generated bindings, selecting
 * indices as the screens' buttons would. The tests check which buttons become enabled and what the
 * view models send on. Each test gets a fresh object store behind a UserInformationRepository,
 * closed and deleted afterwards. A proxy Navigator catches the navigation a view model emits and
 * returns it as NavDirections for comparison.
 */
package ui.profile

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.navigation.NavDirections
import app.base.BaseViewModel
import app.diagnosis.DiagnosisConfirmationAction
import app.diagnosis.DiagnosisViewModel
import app.nav.Navigator
import app.platform.AppEnvironment
import app.repository.UserInformationRepository
import app.ui.binding.DiagnosisBinding
import app.ui.binding.ProfileFormBinding
import de.ji.schwabe.tebonin.BR
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.Age
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.Gender
import de.ji.schwabe.tebonin.model.MyObjectBox
import de.ji.schwabe.tebonin.model.UserData
import io.objectbox.kotlin.boxFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import userprofile.UserProfileStore
import java.lang.reflect.Proxy

/** The user-data form and the diagnosis choice, through their bindings as the screens join them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDataAndDiagnosisChoiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test opens its own store.
     */
    private val store = MyObjectBox.builder().androidContext(app).build()
    private val users = UserInformationRepository(store.boxFor(), store.boxFor())

    @After
    fun close() {
        store.close()
        store.deleteAllFiles()
    }

    private fun inflate(layout: Int): View = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)).inflate(layout, null)

    private fun BaseViewModel.navigatedTo(): NavDirections {
        var directions: NavDirections? = null
        // Records the first argument of any Navigator call as NavDirections; a later call
        // overwrites an earlier one.
        commonIntentions.value!!.handle(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Navigator::class.java)) { _, _, args ->
            directions = args[0] as NavDirections
            null
        } as Navigator)
        // The !! fails when the view model sent no navigation.
        return directions!!
    }

    @Test
    fun continueNeedsGenderAgeAndConsentThenHandsTheUserDataToTheDiagnosisScreen() {
        val viewModel = ProfileViewModel(users)
        val binding = ProfileFormBinding(object : DataBindingComponent {}, inflate(R.layout.fragment_user_data))
        binding.setVariable(BR.viewModel, viewModel)
        val continueButton = binding.continueButton

        // Gender alone leaves continue disabled.
        viewModel.selectedGender.set(1)
        binding.executePendingBindings()
        assertFalse(continueButton.isEnabled)

        viewModel.selectedAge.set(2)
        // An age and one selection of index 1 still leave it disabled; the same selection a second
        // time enables it.
        binding.onIndexSelected(1)
        binding.executePendingBindings()
        assertFalse(continueButton.isEnabled)

        binding.onIndexSelected(1)
        binding.executePendingBindings()
        assertTrue(continueButton.isEnabled)
        // Index 2 submits the form, which posts the navigation read below.
        binding.onIndexSelected(2)

        val directions = viewModel.navigatedTo()
        assertEquals(R.id.action_userData_to_diagnosis, directions.actionId)
        // The arguments carry the user data unsaved, so its id is still 0; the gender and age
        // follow from the values set above.
        assertEquals(UserData(0, Gender.MALE, Age.BETWEEN_60_69, true), UserProfileStore.from(directions.arguments).userData)
    }

    @Test
    fun positionalVertigoNeedsASideBeforeSubmit() {
        val userData = UserData(0, Gender.FEMALE, Age.BELOW_50, true)
        val viewModel = DiagnosisViewModel(users, AppEnvironment(app))
        viewModel.userData.set(userData)
        val binding = DiagnosisBinding(object : DataBindingComponent {}, inflate(R.layout.fragment_diagnosis))
        binding.setVariable(BR.viewModel, viewModel)

        // Selection 3 leaves rightButton2 disabled; selection 5 then enables it, and the action
        // below carries the RIGHT side.
        binding.onIndexSelected(3)
        binding.executePendingBindings()
        assertFalse((binding.rightButton2 as View).isEnabled)

        binding.onIndexSelected(5)
        binding.executePendingBindings()
        assertTrue((binding.rightButton2 as View).isEnabled)
        // Index 7 submits, posting the confirmation action with the diagnosis and the unchanged
        // user data.
        binding.onIndexSelected(7)

        assertEquals(DiagnosisConfirmationAction(Diagnosis.DiagnosisCase(Diagnosis.DiagnosisCase.Side.RIGHT), userData), viewModel.navigatedTo())
    }
}
