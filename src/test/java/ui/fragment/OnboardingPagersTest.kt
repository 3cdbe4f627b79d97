/*
 * Checks the onboarding view models directly, without screens or the app's startup, under a plain
 * Application. Paging is simulated by next, which mirrors the pager binding: it advances
 * pagerState until the last card, then calls refresh. A proxy Navigator catches the navigation a
 * view model emits and records its destination id. Flag results are read back from the
 * PreferenceStore the view models were given.
 */
package ui.fragment

import android.app.Application
import android.content.Context
import app.base.BaseViewModel
import app.di.providers.CardBinding
import app.exercise.overview.onboarding.ExerciseOverviewOnboardingBinding
import app.nav.Navigator
import app.platform.AppEnvironment
import app.preferences.PreferenceStore
import app.repository.UserInformationRepository
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingComponent
import app.cards.CardViewModel
import app.diagnosis2.TrainingResultSelector
import app.networking.TeboninApi
import app.repository.ActiveTrainingRepository
import app.repository.NetworkRepositoryImpl
import app.repository.TrainingResultRepository
import app.repository.VertigoSeverityRepository
import app.support.MultilingualCountriesHelper
import app.ui.binding.CardItemBinding
import de.ji.schwabe.tebonin.BR
import de.ji.schwabe.tebonin.model.Diagnosis
import retrofit2.Retrofit
import de.ji.schwabe.tebonin.model.MyObjectBox
import io.objectbox.kotlin.boxFor
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.ui.onboarding.OnboardingViewModel
import notification.NotificationOnboardingBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The onboarding pagers: paging, back, and the flag and next screen of their last card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingPagersTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Shared with every view model a test builds, so the assertions see the flags those view
     * models set.
     */
    private val flags = PreferenceStore(app.getSharedPreferences("prefs", Context.MODE_PRIVATE))

    /** Next as the pager binding does it: move on, or hand over to the view model on the last card. */
    private fun PagedViewModel.next() =
        if (pagerState.get() == cards.size - 1) refresh() else pagerState.set(pagerState.get() + 1)

    /** The destination id of the last navigation the view model sent to its screen. */
    private fun BaseViewModel.navigatedTo(): Any? {
        var id: Any? = null
        // Only navigateWithBundle is recorded; other calls return null and are ignored, and a
        // later recorded call overwrites an earlier one.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
            if (method.name == "navigateWithBundle") id = args[0]
            null
        } as Navigator
        // value!! requires that the view model has already posted a navigation event; handle hands
        // that event to the proxy.
        commonIntentions.value!!.handle(navigator)
        return id
    }

    @Test
    fun tutorialPagesThroughItsCardsThenMarksItselfDoneAndOpensUserData() {
        val viewModel = OnboardingViewModel(flags, AppEnvironment(app))
        assertFalse(viewModel.consumeOne())
        repeat(viewModel.cards.size - 1) { viewModel.next() }
        assertTrue(viewModel.consumeOne())
        assertFalse(flags.isDebug())
        // The first of these calls starts from the last card, so it goes through refresh.
        viewModel.next()
        viewModel.next()

        assertTrue(flags.isDebug())
        assertEquals(R.id.abdom_logo_loading_fragment, viewModel.navigatedTo())
    }

    @Test
    fun laterPagersSetTheFlagTheRoutingChecksAndMoveOn() {
        // A fresh store per test, closed and its files deleted in finally so nothing carries over
        // into the next test.
        val store = MyObjectBox.builder().androidContext(app).build()
        try {
            val users = UserInformationRepository(store.boxFor(), store.boxFor())
            val pagers = listOf(
                Triple(CardBinding(flags), flags::isPremium, R.id.loading_vertigo_fragment),
                Triple(ExerciseOverviewOnboardingBinding(flags, users), flags::isConfigured, R.id.training_fragment),
                Triple(NotificationOnboardingBinding(users, flags), flags::isAccepted, R.id.home_fragment),
            )
            for ((viewModel, flag, next) in pagers) {
                // Makes cards.size calls; when the pager begins on its first card, the last call
                // hands over through refresh.
                repeat(viewModel.cards.size) { viewModel.next() }

                // Each flag is checked right after its own pager, since all three pagers write the
                // same PreferenceStore.
                assertTrue(flag())
                assertEquals(next, viewModel.navigatedTo())
            }
        } finally {
            store.close()
            store.deleteAllFiles()
        }
    }

    @Test
    fun firstExerciseOnboardingShowsTheSessionsFirstExerciseAndIsPassedOnce() {
        val store = MyObjectBox.builder().androidContext(app).build()
        try {
            val users = UserInformationRepository(store.boxFor(), store.boxFor())
            val results = TrainingResultRepository(store.boxFor(), flags)
            val network = NetworkRepositoryImpl(Retrofit.Builder().baseUrl("http://localhost/").build().create(TeboninApi::class.java), MultilingualCountriesHelper(0))
            val active = ActiveTrainingRepository(store.boxFor(), store.boxFor(),
                VertigoSeverityRepository(store.boxFor(), results, network, flags, users), results, users, TrainingResultSelector(users, results), flags)
            // Set before the view model is built, so the session summary that both the view model
            // and the assertion read is based on it.
            users.setDiagnosis(Diagnosis.Acute)
            val viewModel = CardViewModel(flags, AppEnvironment(app), active)
            val binding = CardItemBinding(object : DataBindingComponent {},
                LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)).inflate(R.layout.fragment_exercise_onboarding, null))
            binding.setVariable(BR.viewModel, viewModel)
            binding.executePendingBindings()
            // The view model shows the first exercise of the active session's summary, the same
            // one getOrCreateSummary returns.
            assertEquals(active.getOrCreateSummary().exercises.first().exercise, viewModel.exercise)
            assertFalse(viewModel.flow.isCompleted)

            // Selecting index 1 passes the onboarding: the flow completes and isOnline turns true,
            // while isSessionValid stays false.
            binding.onIndexSelected(1)

            assertTrue(flags.isOnline())
            assertTrue(viewModel.flow.isCompleted)
            assertFalse(flags.isSessionValid())
        } finally {
            store.close()
            store.deleteAllFiles()
        }
    }
}
