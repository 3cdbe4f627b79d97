/*
 * Tracks the networks reported by connectivity callbacks and derives connected from whether any
 * remain.
 */
package app.lockmanager

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.launch

class NetworkStateCallback(
    private val observer: InternetConnectionObserver,
): ConnectivityManager.NetworkCallback() {
    /**
     * Guarded by its own monitor because updates run on the observer's scope, possibly on several
     * threads.
     */
    private val availableNetworks = mutableSetOf<Network>()

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // The update is launched rather than done inline, so connectedState changes shortly after
        // the callback returns.
        observer.scope.launch {
            synchronized(availableNetworks) {
                availableNetworks.add(network)
                observer.connectedState.value = true
            }
        }
    }

    /**
     * This sets false only when no tracked network remains available.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        observer.scope.launch {
            synchronized(availableNetworks) {
                availableNetworks.remove(network)
                observer.connectedState.value = availableNetworks.isNotEmpty()
            }
        }
    }
}
