package app.system

import android.net.ConnectivityManager

/**
 * Registers a callback to be invoked whenever the device's default network
 * connection is acquired, lost, or its properties change.
 */
fun ConnectivityManager.registerDefaultNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback) {
    // Resolves to the platform member rather than recursing into this extension.
    registerDefaultNetworkCallback(networkCallback)
}
