package welcome

import android.content.Context
import app.base.AppNavigator
import app.download.DownloadDataHelper
import app.preferences.MaintenancePreferences
import app.repository.UserInformationRepository
import app.repository.VertigoSeverityRepository

/**
 * Dependencies are public so NavigateToDestinationCoroutine can read them; appContext is what
 * createDownloadList receives.
 */
class WelcomeViewModel(
    val flagStore: MaintenancePreferences,
    val userInformationRepository: UserInformationRepository,
    val vertigoSeverityRepository: VertigoSeverityRepository,
    val downloadDataHelper: DownloadDataHelper,
    val appContext: Context,
) : AppNavigator<WelcomeUiState>()
