package com.renvodex.android.te2.maps.sdk

import android.content.Context
import android.net.ConnectivityManager

import okhttp3.Response

/**
 * Provides various network related helper methods.
 */
object NetworkUtils {

    private const val HEADER_CACHE_CONTROL = "Cache-Control"

    /**
     * Checks for network connectivity.
     *
     * This is quite unreliable and should be avoided.
     * @param context Application's context
     * @return Whether or not the device currently has network connectivity.
     * @deprecated This is unreliable
     */
    @Deprecated("This is unreliable")
    fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * Helper method to return the max-age from the header of a response.
     *
     * @param response Response from request.
     * @param defaultMaxAge Value returned when no max-age can be read from the response.
     * @return Max age cache from response, or 0 if the response must not be cached.
     */
    fun getCacheMaxAge(response: Response, defaultMaxAge: Long): Long {
        // A failed response never reads its headers and always gets the default.
        if (!response.isSuccessful) return defaultMaxAge
        val cacheControlHeader = response.header(HEADER_CACHE_CONTROL) ?: return defaultMaxAge
        // Either directive anywhere in the header overrides any max-age and returns 0.
        if (cacheControlHeader.contains("no-cache") || cacheControlHeader.contains("no-store")) return 0L
        // The first directive containing "max-age" decides. For example, "public, max-age=300"
        // gives 300.
        cacheControlHeader.split(",".toRegex()).dropLastWhile { it.isEmpty() }.forEach {
            if (it.contains("max-age")) {
                try {
                    // A value that is missing or not a number returns the default, and later
                    // directives are not checked.
                    return it.substring(it.indexOf("=") + 1).trim { ch -> ch <= ' ' }.toLong()
                } catch (nfe: Exception) {
                    return defaultMaxAge
                }
            }
        }
        return defaultMaxAge
    }

}
