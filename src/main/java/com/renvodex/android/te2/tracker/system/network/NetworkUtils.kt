/*
 * Checks whether the Wi-Fi state and network state permissions are granted by comparing each
 * checkCallingOrSelfPermission result with PERMISSION_GRANTED.
 */
package com.renvodex.android.te2.tracker.system.network

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

internal object NetworkUtils {
    fun hasWifiStatePermission(context: Context): Boolean {
        // This check also accepts a permission held by a calling process during IPC, not only by
        // this app.
        val res = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE)
        return res == PackageManager.PERMISSION_GRANTED
    }

    fun hasNetworkStatePermission(context: Context): Boolean {
        val res = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
        return res == PackageManager.PERMISSION_GRANTED
    }
}
