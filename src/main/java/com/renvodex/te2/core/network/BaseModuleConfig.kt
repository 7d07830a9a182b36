/*
 * Carries the settings a module needs to reach its backend, and on construction builds a
 * Basic-auth interceptor from the credential fields.
 */
package com.renvodex.te2.core.network

import android.app.Application
import com.renvodex.te2.core.caching.CacheConfiguration
import okhttp3.Interceptor

class BaseModuleConfig(
        val application: Application,
        val cacheConfiguration: CacheConfiguration,
        val appId: String = "",
        val baseUrl: String = "",
        val customerId: String = "",
        val appUserId: String? = null,
        val username: String = "",
        val password: String = "",
        val contentVersion: String? = null,
        var venueId: String = "",
        val appVersionName: String? = null,
        val venueIdList: List<String> = listOf()
) {
    /**
     * These flags are set after construction and, unlike the credentials, never reach the
     * interceptor.
     */
    var isSkiResort = false
    var eventDayLimit = 0
    var themePark = false

    /**
     * Built eagerly, so the interceptor's username and password checks run as soon as this config
     * is created, even with the empty defaults.
     */
    val interceptor: Interceptor = BasicAuthenticationInterceptor(appUserId, username, password, appId, contentVersion)
}
