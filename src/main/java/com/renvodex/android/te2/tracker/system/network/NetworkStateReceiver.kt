/*
 * Called on each connectivity broadcast, the receiver posts freshly read details to the live data
 * it was given. SystemTracker also calls readNetworkDetails directly to set the same kind of value
 * at once.
 */
package com.renvodex.android.te2.tracker.system.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.renvodex.te2.core.model.NetworkStatus

/**
 * Posts the current [NetworkDetails] to its live data on each connectivity change.
 */
class NetworkStateReceiver(private val networkDetailsLiveData: NetworkDetailsLiveData) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        networkDetailsLiveData.postValue(readNetworkDetails(context))
    }

    companion object {
        fun readNetworkDetails(context: Context): NetworkDetails {
            val hasNetworkStatePermission = NetworkUtils.hasNetworkStatePermission(context)
            // Stays UNKNOWN when the network-state permission is missing, since the connectivity
            // service is not queried then.
            var status = NetworkStatus.UNKNOWN
            if (hasNetworkStatePermission) {
                val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
                // No active network or no capabilities gives NO_ACCESS. Wi-Fi is checked first, so
                // a network with both transports counts as WIFI_ACCESS. Other transports, such as
                // Ethernet, give UNKNOWN.
                status = when {
                    capabilities == null -> NetworkStatus.NO_ACCESS
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkStatus.WIFI_ACCESS
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkStatus.CELLULAR_ACCESS
                    else -> NetworkStatus.UNKNOWN
                }
            }
            // Along with the status, records whether the Wi-Fi state and network state permissions
            // were granted when this was read.
            return NetworkDetails(status, NetworkUtils.hasWifiStatePermission(context), hasNetworkStatePermission)
        }
    }
}
