/*
 * Holds the cache lifetime, in milliseconds, for each content key and builds the device web
 * service. The service receives an interceptor built from the module config's user, app and
 * content-version values. The service is created lazily on the first putDeviceInformation call,
 * which suspends until that service call returns.
 */
package io.te2.defaults.modules

import com.renvodex.te2.core.api.device.DeviceInformation
import com.renvodex.te2.core.api.device.DeviceRetrofitWebService
import com.renvodex.te2.core.network.BaseModuleConfig
import com.renvodex.te2.core.network.BasicAuthenticationInterceptor
import okhttp3.Interceptor

class WebServiceManager(private val config: BaseModuleConfig) {

    //region Networking

    companion object {
        private fun hours(num: Long): Long {
            // Converts hours to milliseconds: hours(1) gives 3,600,000.
            return num * 3600000
        }

        private fun minutes(num: Long): Long {
            return num * 60000
        }

        private const val MAP_CATEGORIES = "map_categories"
        private const val MAP_POIS = "map_pois"
        private const val MAP_MENUS = "map_menus"
        private const val INFO_MODULES = "info_modules"
        private const val INFO_LINKS = "info_links"
        private const val EVENTS = "events"
        private const val VENUE = "venue"

        /**
         * The getter builds a new HashMap on every read, so a caller can change its copy without
         * affecting later reads; all seven keys map to one hour (3,600,000 ms).
         */
        val defaultTtls: Map<String, Long>
            get() {
                val ttls = HashMap<String, Long>()
                ttls[MAP_CATEGORIES] = hours(1)
                ttls[MAP_POIS] = hours(1)
                ttls[MAP_MENUS] = hours(1)
                ttls[INFO_MODULES] = hours(1)
                ttls[INFO_LINKS] = hours(1)
                ttls[EVENTS] = hours(1)
                ttls[VENUE] = hours(1)
                return ttls
            }
    }

    /**
     * A new interceptor is constructed on each read; the lazy service below reads it only once, on
     * first use, so it keeps the config values of that moment.
     */
    private val interceptor: BasicAuthenticationInterceptor
        get() = BasicAuthenticationInterceptor(config.appUserId, config.username, config.password, config.appId, config.contentVersion)

    //Device
    private val deviceWebService by lazy {
        DeviceRetrofitWebService(config.baseUrl, interceptor as Interceptor)
    }

    suspend fun putDeviceInformation(deviceInfo: DeviceInformation) {
        deviceWebService.putDeviceInformation(deviceInfo)
    }

    //endregion
}
