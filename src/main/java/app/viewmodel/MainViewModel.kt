/*
 * Prepares the main screen's state when the view model is created. The drawer tiles are fields
 * whose lambdas navigate to their destinations. init starts independent coroutines in
 * viewModelScope: one mirrors the lock manager's flow into isLocked, one stores the maintenance
 * check's result, one uploads the user data while the uploaded flag is unset, and one sends the
 * stored progress. All of them are cancelled when the view model is cleared.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.lockmanager.LockManager
import app.maintenance.MaintenanceHelper
import app.maintenance.MaintenanceResult
import app.preferences.MaintenancePreferences
import app.repository.DiagnosisRepository
import app.repository.ExerciseProgressRepository
import app.repository.sendProgressData
import app.repository.NetworkRepository
import app.repository.UserActivityRepository
import app.repository.UserInformationRepository
import app.resources.ResourceProvider
import de.ji.schwabe.tebonin.R
import kotlinx.coroutines.launch

/**
 * The main activity's view model: the drawer menu's tiles, the app lock and the version check,
 * and the upload of the user data while it has not been uploaded.
 */
class MainViewModel(
    val userActivityRepository: UserActivityRepository,
    val userInformationRepository: UserInformationRepository,
    val diagnosisRepository: DiagnosisRepository,
    val exerciseProgressRepository: ExerciseProgressRepository,
    val networkRepository: NetworkRepository,
    val maintenanceHelper: MaintenanceHelper,
    val resourceProvider: ResourceProvider,
    val flagStore: MaintenancePreferences,
    val lockManager: LockManager,
) : BaseViewModel() {

    /**
     * Each tile gets a title, an icon and a lambda that navigates to its destination when invoked;
     * the lambdas capture this view model.
     */
    @JvmField val overviewTile = ObservableViewModel(R.string.overview_title, R.drawable.icon_home, { navigate(R.id.home_fragment) }, false)
    @JvmField val reportTile = ObservableViewModel(R.string.health_report_title, R.drawable.icon_health_report, { navigate(R.id.reportFragment) }, false)
    @JvmField val profileTile = ObservableViewModel(R.string.menu_title_profile_and_settings, R.drawable.icon_reservation, { navigate(R.id.profileAndSettingsFragment) }, false)
    @JvmField val helpTile = ObservableViewModel(R.string.menu_help_and_information, R.drawable.ic_logo, { navigate(R.id.helpAndInformationFragment) }, false)

    /** The app lock as the server last reported it. */
    val isLocked = MutableLiveData(false)

    /** The result of the version and maintenance check. */
    val maintenanceResult = MutableLiveData<MaintenanceResult>()

    init {
        // The collection lasts as long as viewModelScope, so isLocked follows lockedFlow until the
        // view model is cleared.
        viewModelScope.launch {
            lockManager.lockedFlow.collect { isLocked.value = it }
        }
        // No value is taken from this call; the lock state reaches the screen through the flow
        // collected above.
        lockManager.checkLockStateAndNotify()
        viewModelScope.launch {
            // Runs in its own coroutine so init does not wait for the check; maintenanceResult has
            // no value until the check completes.
            maintenanceResult.value = maintenanceHelper.checkForMaintenanceBreak()
        }
        // isDiagnosisSaved() reads the "user data uploaded" flag, which the job sets.
        if (!flagStore.isDiagnosisSaved()) {
            // Launched only while the flag is unset, so once the job has marked the upload as
            // done, later starts skip it.
            viewModelScope.launch { UploadUserDataJob(this@MainViewModel).run() }
        }
        // The stored progress of past days goes to the server at each start (nothing else sends it).
        viewModelScope.launch { exerciseProgressRepository.sendProgressData(this) }
    }
}
