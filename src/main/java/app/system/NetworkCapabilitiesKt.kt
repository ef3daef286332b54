package app.system

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * Returns the network capabilities of the given [network]
 * or `null` if the network is not available.
 */
fun ConnectivityManager.getNetworkCapabilities(network: Network?): NetworkCapabilities? {
    // A member function always wins over an extension with the same signature, so this calls the
    // platform method rather than recursing.
    return getNetworkCapabilities(network)
}

/**
 * Checks whether the given [NetworkCapabilities] contain
 * the queried capability.
 *
 * @param capability One of the `NetworkCapabilities.NET_CAPABILITY_*` flags.
 */
fun NetworkCapabilities.hasCapability(capability: Int): Boolean {
    // Resolves to the NetworkCapabilities member, not to this extension.
    return hasCapability(capability)
}

/**
 * Unregisters a previously registered [ConnectivityManager.NetworkCallback].
 */
fun ConnectivityManager.unregisterNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) {
    // Resolves to the platform member, so this is not recursive.
    unregisterNetworkCallback(networkCallback)
}
