/*
 * Chooses where the app goes after the welcome screen and sends that choice through
 * WelcomeViewModel, reading the flags, repositories and download helper that the view model
 * exposes. Invoking it may first wait two seconds. With the debug flag set it walks an ordered
 * chain of checks and calls navigate; otherwise it posts a fixed direction to navigationEvent.
 */
package welcome

import androidx.navigation.ActionOnlyNavDirections
import de.ji.schwabe.tebonin.R
import app.util.Event
import kotlinx.coroutines.delay

class NavigateToDestinationCoroutine(
    private val delayFirst: Boolean,
    private val viewModel: WelcomeViewModel,
) {

    suspend operator fun invoke() {
        if (delayFirst) {
            // delay is cancellable, so cancelling the calling coroutine during this 2000 ms wait
            // also stops the navigation.
            delay(2000L)
        }

        val flagStore = viewModel.flagStore
        val userInformationRepository = viewModel.userInformationRepository

        if (flagStore.isDebug()) {
            // The first failing check wins, so the order sets priority. Later branches rely on
            // earlier ones passing: the non-null assertion for user data holds only while a second
            // userData read still returns data.
            val betweenDestination = if (userInformationRepository.userData == null) {
                ActionOnlyNavDirections(R.id.abdom_logo_loading_fragment)
            } else if (userInformationRepository.getLatestDiagnosis() == null) {
                WelcomeFragmentDirections.actionHomeFragmentToInitialData(userInformationRepository.userData!!)
            } else if (viewModel.downloadDataHelper.createDownloadList(viewModel.appContext)
                    .isNotEmpty()
            ) {
                ActionOnlyNavDirections(R.id.downloadFragment)
            } else if (!flagStore.isPremium()) {
                ActionOnlyNavDirections(R.id.non_premium_home_fragment)
            } else if (viewModel.vertigoSeverityRepository.vertigoSeverityRecordBox.count() == 0L) {
                ActionOnlyNavDirections(R.id.loading_vertigo_fragment)
            } else if (!flagStore.isOnline()) {
                ActionOnlyNavDirections(R.id.offline_home_fragment)
            } else if (!flagStore.isTrainingDone()) {
                ActionOnlyNavDirections(R.id.training_fragment)
            } else if (!flagStore.isConfigured()) {
                ActionOnlyNavDirections(R.id.configuration_fragment)
            } else if (!flagStore.isAccepted()) {
                ActionOnlyNavDirections(R.id.explanation_fragment)
            } else {
                ActionOnlyNavDirections(R.id.home_fragment)
            }
            viewModel.navigate(betweenDestination, true)
        } else {
            // postValue may be called off the main thread; observers receive the wrapped
            // directions later on the main thread.
            viewModel.navigationEvent.postValue(
                Event(
                    WelcomeFragmentDirections.actionAbdomLogoLoadingFragmentToFallParkscreen2()
                )
            )
        }
    }
}
