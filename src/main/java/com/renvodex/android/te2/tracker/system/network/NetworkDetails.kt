/*
 * Bundles a network status with two permission flags and derives from the status whether the
 * device counts as connected.
 */
package com.renvodex.android.te2.tracker.system.network

import com.renvodex.te2.core.model.NetworkStatus

class NetworkDetails internal constructor(val networkStatus: NetworkStatus,
                                     val isHasWifiStatePermission: Boolean,
                                     val isHasNetworkStatePermission: Boolean) {
    val isConnected: Boolean
        get() = when (networkStatus) {
            // Only cellular and Wi-Fi access count as connected; every other status gives false.
            NetworkStatus.CELLULAR_ACCESS, NetworkStatus.WIFI_ACCESS -> true
            else -> false
        }
}
