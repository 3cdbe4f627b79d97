/*
 * Holds the dependencies that NavigateToDestinationCoroutine reads to pick a destination, exposing
 * them as public properties. The navigate call the coroutine makes comes from the AppNavigator
 * base class.
 */
package welcome

import android.content.Context
import app.base.AppNavigator
import app.download.DownloadDataHelper
import app.preferences.MaintenancePreferences
import app.ui.welcome.TransitionListener
import app.util.Event
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.repository.UserInformationRepository
import app.repository.VertigoSeverityRepository

class WelcomeViewModel(
    val flagStore: MaintenancePreferences,
    val userInformationRepository: UserInformationRepository,
    val vertigoSeverityRepository: VertigoSeverityRepository,
    val downloadDataHelper: DownloadDataHelper,
    val appContext: Context,
) : AppNavigator<TransitionListener>() {
    /** Where the welcome screen goes when the tutorial has not been completed. */
    val navigationEvent = MutableLiveData<Event<NavDirections>>()
}
