/*
 * Answers connectivity from the active network's transports, falling back to the deprecated
 * NetworkInfo when no capabilities are available.
 */
package co.solvaza.library.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {
    /** Whether there is an active Wi-Fi, mobile or Ethernet network; false without a context. */
    fun isCheckConnect(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // With no network, activeNetwork is null, getNetworkCapabilities gives null, and the
        // fallback below runs.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        if (capabilities != null) {
            // Any other transport on its own, such as Bluetooth, counts as not connected.
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        }
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
