package app.lockmanager

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.launch

class NetworkStateCallback(
    private val observer: InternetConnectionObserver,
): ConnectivityManager.NetworkCallback() {
    /**
     * The state update is posted to the observer's scope rather than written on the callback
     * thread.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        observer.scope.launch {
            observer.connectedState.value = true
        }
    }

    /**
     * This sets false for whichever network is lost.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        observer.scope.launch {
            observer.connectedState.value = false
        }
    }
}
