/*
 * Holds whether an internet-capable network is available; NetworkStateCallback writes
 * connectedState, and readers see it read-only through connected.
 */
package app.lockmanager

import android.net.ConnectivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// The callback is registered with the connectivity manager by LockManager.
class InternetConnectionObserver(
    connectivityManager: ConnectivityManager?,
    val scope: CoroutineScope
) {
    /**
     * Starts false, so the device counts as offline until the first onAvailable arrives.
     */
    val connectedState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val connected: StateFlow<Boolean>
        get() = connectedState.asStateFlow()

    val networkCallback = NetworkStateCallback(this)
}
