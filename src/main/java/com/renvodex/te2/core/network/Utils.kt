package com.renvodex.te2.core.network

import android.content.Context
import android.net.ConnectivityManager

object Utils {

    /**
     * Whether the device has a connected network; no active network counts as offline.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected ?: false
    }
}
