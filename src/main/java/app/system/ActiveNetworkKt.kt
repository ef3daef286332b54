package app.system

import android.net.ConnectivityManager
import android.net.Network

/**
 * Returns the currently active default data network,
 * or `null` if no network is available.
 */
fun ConnectivityManager.getActiveNetwork(): Network? {
    // Platform property read; it may be null while no default network exists.
    return activeNetwork
}
