/*
 * Decides whether the app is locked. Each check publishes the stored flag at once, waits until the
 * connection observer reports internet, asks the server through the repository, then publishes and
 * stores the answer. The init block registers the observer's callback, which is the only thing
 * here that lets connected change; lockedFlow and loadingFlow expose the results read-only.
 */
package app.lockmanager

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.info.BasicAppInformation
import app.preferences.MaintenancePreferences
import app.repository.NetworkRepository
import app.state.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import timber.log.Timber

class LockManager(
    connectivityManager: ConnectivityManager?,
    private val flagStore: MaintenancePreferences,
    state: AppState,
    private val api: NetworkRepository
) {

    /**
     * Only one check runs at a time; a new call cancels this job before starting another.
     */
    private var checkJob: Job? = null

    private val lockedState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val lockedFlow: StateFlow<Boolean>
        get() = lockedState.asStateFlow()

    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean>
        get() = loadingState.asStateFlow()

    private val scope = CoroutineScope(Dispatchers.Default)
    private val connectionObserver = InternetConnectionObserver(connectivityManager, CoroutineScope(Dispatchers.Default))

    /**
     * The request asks for an internet-capable network over Wi-Fi or cellular; without a
     * connectivity manager nothing is registered and connected keeps its initial false.
     */
    init {
        if (connectivityManager == null) {
            Timber.e("FINDABLE: NetworkObserver is missing a ConnectivityManager")
        } else {
            connectivityManager.run {
                requestNetwork(
                    NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build(),
                    connectionObserver.networkCallback
                )
            }
        }
    }

    /**
     * Callers get the cached flag synchronously, then the server result later through lockedFlow.
     */
    fun checkLockStateAndNotify() {
        checkJob?.cancel()
        lockedState.value = flagStore.isLocked()
        checkJob = scope.launch {
            // Show loading for up to 500 ms while waiting for a connection.
            val loadingJob = CoroutineScope(Dispatchers.Default).launch {
                // Example: if the connection arrives at 200 ms, loading stays true throughout. If
                // it arrives only at 2 s, loading is true until 500 ms, false until 2 s, then true
                // again during the request.
                loadingState.value = true
                delay(500L)
                loadingState.value = false
            }
            if (!connectionObserver.connected.value) {
                // hang until internet again.
                connectionObserver.connected.first { it }
            }
            loadingJob.cancel()
            loadingState.value = true
            // The server call runs on the IO dispatcher; its Boolean becomes both the published
            // lock state and the stored visibility flag.
            val appLocked: Boolean = withContext(Dispatchers.IO) {
                api.checkAppLocked(
                    appInformation = BasicAppInformation("switzerland", "3.1.6-ch"),
                )
            }
            loadingState.value = false
            lockedState.value = appLocked
            flagStore.setVisible(appLocked)
        }
    }
}
