/*
 * Robolectric tests that drive the confirmation and warning layouts through their generated
 * bindings, backed by a real ObjectBox store. Each test opens a screen with arguments that make a
 * round trip through a Bundle. It then selects an index on the binding and hands the view model's
 * pending intention to a proxy Navigator that records the calls. Assertions read the repository
 * and the recorded navigation. close() removes the store files so the next test starts empty.
 */
package app.diagnosis

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.diagnosis.confirmation.DiagnosisConfirmationStore
import app.diagnosis.confirmation.DiagnosisConfirmationViewModel
import app.nav.Navigator
import app.preferences.PreferenceStore
import app.repository.UserInformationRepository
import androidx.databinding.DataBindingComponent
import app.ui.binding.DiagnosisDetailBinding
import app.ui.binding.SingleButtonBinding
import androidx.navigation.NavDirections
import userprofile.UserDataAction
import userprofile.UserDataViewModel
import userprofile.UserProfileStore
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
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The confirmation screen as the diagnosis screen opens it (confirm stores, dismiss goes back), and the warning screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiagnosisConfirmationTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test method, so every test gets its own store,
     * repository, view model and navigation list.
     */
    private val store = MyObjectBox.builder().androidContext(app).build()
    /**
     * boxFor is reified, so each box's type is taken from the parameter it is passed to.
     */
    private val users = UserInformationRepository(store.boxFor(), store.boxFor())
    /**
     * users is passed for both repository parameters, so whatever the view model stores can be
     * read back from users.
     */
    private val viewModel = DiagnosisConfirmationViewModel(users, users, PreferenceStore(app.getSharedPreferences("prefs", Context.MODE_PRIVATE)))
    /**
     * Inflated through an AppTheme context so that theme attributes in the layout resolve. The
     * empty DataBindingComponent supplies no adapters of its own.
     */
    private val binding = DiagnosisDetailBinding(object : DataBindingComponent {},
        LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)).inflate(R.layout.fragment_diagnosis_confirmation, null))
    /**
     * Each entry is the method name and its first argument, with NavDirections reduced to their
     * actionId. For example, popUpTo with no argument is recorded as popUpTo null.
     */
    private val navigation = mutableListOf<String>()

    @After
    fun close() {
        // The store is closed before deleteAllFiles, because ObjectBox deletes the files only of a
        // closed store.
        store.close()
        store.deleteAllFiles()
    }

    /** Opens the screen with the arguments of the diagnosis screen's submit, as the fragment reads them. */
    private fun open(diagnosis: Diagnosis, userData: UserData) {
        // The arguments go through the action's Bundle and the store's from, so a key that differs
        // between the writer and the reader fails here rather than on a device.
        val arguments = DiagnosisConfirmationStore.from(DiagnosisConfirmationAction(diagnosis, userData).getArguments())
        viewModel.diagnosis.set(arguments.diagnosis)
        viewModel.userData.set(arguments.userData)
        binding.setVariable(BR.viewModel, viewModel)
        // Applies the variable at once, so the view holds these values before click calls
        // onIndexSelected.
        binding.executePendingBindings()
    }

    private fun click(index: Int) {
        binding.onIndexSelected(index)
        // Because of value?., nothing is recorded when no intention is pending, and the navigation
        // assertion then fails. The proxy answers every Navigator method with null.
        viewModel.commonIntentions.value?.handle(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
            navigation += "${method.name} ${args?.firstOrNull()?.let { (it as? androidx.navigation.NavDirections)?.actionId ?: it }}"
            null
        } as Navigator)
    }

    @Test
    fun confirmStoresTheDiagnosisAndTheUserDataAndMovesOn() {
        // Id 0 lets ObjectBox assign an id when the data is stored. The assertion below copies
        // that id in, so only the other fields are compared.
        val userData = UserData(0, Gender.MALE, Age.BETWEEN_60_69, true)
        open(Diagnosis.DiagnosisCase(Diagnosis.DiagnosisCase.Side.LEFT), userData)

        // Index 2 on this layout is expected to store both values and then navigate once.
        click(2)

        assertEquals(Diagnosis.DiagnosisCase(Diagnosis.DiagnosisCase.Side.LEFT), users.getLatestDiagnosis())
        assertEquals(userData.copy(id = users.userData!!.id), users.userData)
        // Exactly one navigate call is expected, with the action id shown, and no popUpTo.
        assertEquals(listOf("navigate 2131361873"), navigation)
    }

    @Test
    fun warningHandsTheUserDataOnToTheDiagnosisScreen() {
        val userData = UserData(0, Gender.FEMALE, Age.ABOVE_80, true)
        val warning = UserDataViewModel()
        // The user data makes the same round trip through UserDataAction and UserProfileStore.from
        // that the warning screen receives.
        warning.userData.set(UserProfileStore.from(UserDataAction(userData).getArguments()).userData)
        // A separate warning layout with its own binding, bound to the warning view model rather
        // than the confirmation one.
        val button = SingleButtonBinding(object : DataBindingComponent {},
            LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)).inflate(R.layout.fragment_diagnosis_warning, null))
        button.setVariable(BR.viewModel, warning)

        // Index 1 is this layout's button; it queues an intention that the proxy below captures.
        button.onIndexSelected(1)

        var directions: NavDirections? = null
        // The !! makes the test throw if no intention was queued. The proxy keeps the first
        // argument of whichever Navigator method is called, as NavDirections.
        warning.commonIntentions.value!!.handle(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Navigator::class.java)) { _, _, args ->
            directions = args[0] as NavDirections
            null
        } as Navigator)
        // Checks the action id, and that the user data survives a second Bundle round trip
        // unchanged, id 0 included, since nothing stored it.
        assertEquals(R.id.action_userData_to_diagnosis, directions!!.actionId)
        assertEquals(userData, UserProfileStore.from(directions!!.arguments).userData)
    }

    @Test
    fun dismissStoresNothingAndGoesBack() {
        open(Diagnosis.Acute, UserData(0, Gender.FEMALE, Age.BELOW_50, true))

        click(1)

        // Both nulls show that neither the diagnosis nor the user data reached the store.
        assertNull(users.getLatestDiagnosis())
        assertNull(users.userData)
        // args?.firstOrNull() yields null both for a call with no arguments and for a null first
        // argument, so popUpTo null covers either case.
        assertEquals(listOf("popUpTo null"), navigation)
    }
}
