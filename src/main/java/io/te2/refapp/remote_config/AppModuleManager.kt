/*
 * Builds the configuration for each feature module and initialises that module against the
 * application instance. It mixes values passed in by the caller with feature flags read from
 * RemoteConfigRepository at the moment each method runs. Each create method stands alone: it
 * assembles one config object and hands it to that module's init or factory, and the object itself
 * keeps no state. A flag changed after a module is created does not reach it through this code.
 * The maps path does the most work: it turns the base URL, resources and per-venue map ids into
 * SDK and module configs, and wires map-mode changes into location state and analytics.
 */
package io.te2.refapp.remote_config

import android.location.Location
import androidx.lifecycle.LiveData
import android.app.Application

import com.renvodex.android.te2.maps.MapsModule
import com.renvodex.android.te2.maps.MapsModuleAnalytics
import com.renvodex.android.te2.maps.dataprovider.MapsModuleConfig
import com.renvodex.android.te2.maps.sdk.AppConfig
import com.renvodex.android.te2.maps.sdk.SDKConfig
import com.renvodex.android.te2.maps.sdk.ServerConfig
import com.renvodex.android.te2.tracker.location.LocationRepository
import com.renvodex.te2.core.CoreModule
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.network.BaseModuleConfig

import io.te2.defaults.BaseApplication
import io.te2.defaults.DefaultsModuleConfig
import io.te2.defaults.modules.MapsModuleInteractorImpl
import io.te2.qsmart.QSmartConfig
import io.te2.qsmart.QSmartModule
import io.te2.refapp.FlavorManager
import io.te2.refapp.R

import kotlin.jvm.JvmStatic

import te2.io.braintree.BrainTreeModule
import te2.io.commerce.CommerceModule
import te2.io.commerce.CommerceModuleConfig
import te2.io.home.HomeConfig
import te2.io.home.HomeModule
import te2.io.userpreferences.UserPreferencesConfig
import te2.io.userpreferences.UserPreferencesModule

object AppModuleManager {

    @JvmStatic
    fun createCoreModule(baseConfig: BaseModuleConfig) {
        CoreModule.init(BaseApplication.instance as Application, baseConfig)
        // The core module is initialised first and then given its food-and-beverage flag, so the
        // flag holds the remote value as read during this call.
        CoreModule.isFoodAndBeverageEnabled = RemoteConfigRepository.isFoodAndBeverageEnabled()
    }

    @JvmStatic
    fun createCommerceModule(baseConfig: BaseModuleConfig, authManager: AuthManager, authToken: String?,
                             isStripeEnabled: Boolean, isBrainTreeEnabled: Boolean, isOrderHistoryEnabled: Boolean,
                             isGooglePayEnabled: Boolean, venuePhoneNumberMap: Map<String, String>,
                             venueDeliveryTimeMap: Map<String, String>, venueDeliveryDescriptionMap: Map<String, String>) {

        // Only the VIDANTA client gets a wait time of 40; every other client passes -1, and the
        // value goes straight into the commerce config.
        val longRideWaitTime = if (FlavorManager.isTargetClient(FlavorManager.Client.VIDANTA)) 40L else -1L

        // Constructor arguments are positional, so this order must match CommerceModuleConfig's
        // parameter order; swapping two adjacent Booleans would still compile.
        val commerceModuleConfig = CommerceModuleConfig(
                baseConfig,
                authManager,
                authToken,
                isStripeEnabled,
                isBrainTreeEnabled,
                RemoteConfigRepository.isFoodAndBeverageEnabled(),
                RemoteConfigRepository.isFoodAndBeverageDiscountsEnabled(),
                RemoteConfigRepository.isFoodAndBeverageDiningPlansEnabled(),
                RemoteConfigRepository.isFoodAndBeverageLocationVerificationEnabled(),
                RemoteConfigRepository.isFoodAndBeverageShowSalesTax(),
                RemoteConfigRepository.isFoodAndBeverageShowSubtotal(),
                longRideWaitTime,
                isOrderHistoryEnabled,
                isGooglePayEnabled,
                venuePhoneNumberMap,
                venueDeliveryTimeMap,
                venueDeliveryDescriptionMap,
                RemoteConfigRepository.isReserveDiningEnabled()
        )
        CommerceModule.init(BaseApplication.instance as Application, commerceModuleConfig)

        // BrainTree is set up only when both remote flags are true; the isBrainTreeEnabled
        // parameter feeds the commerce config but plays no part in this check. This runs after
        // CommerceModule.init and reuses the auth manager from the config just built.
        if(RemoteConfigRepository.isFoodAndBeverageEnabled() && RemoteConfigRepository.isBrainTreeEnabled())
            BrainTreeModule.init(RemoteConfigRepository.isBrainTreeEnabled(), commerceModuleConfig.authManager, baseConfig.baseUrl,
                isGooglePayEnabled, BaseApplication.instance as Application )
    }

    @JvmStatic
    fun createUserPreferencesModule(baseConfig: BaseModuleConfig, authManager: AuthManager, authToken: String?,
                                    defaultsConfig: DefaultsModuleConfig) {

        // The remote flag only marks user preferences as available or not; the module is
        // initialised either way.
        val isUserPreferencesAvailable = RemoteConfigRepository.isUserPreferencesEnabled()
        val userPreferencesConfig = UserPreferencesConfig(
            baseConfig,
            authManager,
            authToken,
            isUserPreferencesAvailable,
            defaultsConfig.isMultiVenue)
        UserPreferencesModule.init(BaseApplication.instance as Application, userPreferencesConfig)
    }

    @JvmStatic
    fun createQSmartModule(baseConfig: BaseModuleConfig, authManager: AuthManager, authToken: String?,
                           defaultsConfig: DefaultsModuleConfig) {
        // Combines the caller's values with the fast-track ticket validation flag read from remote
        // config.
        val qSmartConfig = QSmartConfig(baseConfig, authManager, authToken, defaultsConfig.isMultiVenue,
                defaultsConfig.entitlementsBaseUrl, RemoteConfigRepository.isFastTrackTicketValidation())
        QSmartModule.init(BaseApplication.instance as Application, qSmartConfig)
    }

    @JvmStatic
    fun createHomeModule(baseConfig: BaseModuleConfig, authManager: AuthManager, authToken: String?,
                         defaultsConfig: DefaultsModuleConfig) {
        val homeConfig = HomeConfig(baseConfig, authManager, authToken, defaultsConfig.tokenBaseUrl)
        HomeModule.init(BaseApplication.instance as Application, homeConfig)
    }

    @JvmStatic
    fun createMapsModule(baseConfig: BaseModuleConfig, analytics: MapsModuleAnalytics, defaultsModuleConfig: DefaultsModuleConfig): MapsModule {
        // Drops the last character of baseUrl, whatever it is, so a base URL ending in a slash
        // reaches the server config without it; an empty baseUrl makes substring throw.
        val serverUrl = baseConfig.baseUrl.substring(0, baseConfig.baseUrl.length - 1)
        val appConfig = AppConfig(baseConfig.appId, BaseApplication.instance.getString(R.string.content_version))
        // Cache lifetimes for points of interest come from integer resources in seconds and are
        // set on the app config before it is wrapped in SDKConfig.
        appConfig.setMaxAge(BaseApplication.instance.resources.getInteger(R.integer.poi_cache_max_age_seconds))
        appConfig.maxStaleSeconds = BaseApplication.instance.resources.getInteger(R.integer.poi_cache_max_stale_seconds)
        val serverConfig = ServerConfig(serverUrl, baseConfig.username, baseConfig.password)
        val mapSdkConfig = SDKConfig(serverConfig, appConfig)
        // The primary venue's map id and version come from baseConfig.venueId, while venuesMapId
        // below covers every id in the defaults venue list.
        val venueMapId = BaseApplication.instance.getVenueMapId(baseConfig.venueId)
        val venueMapVersion = BaseApplication.instance.getVenueMapVersion(baseConfig.venueId)

        val venuesMapId = initVenuesMapIdAndMapVersion(defaultsModuleConfig.venueIdList)

        val mapsModuleConfig = MapsModuleConfig(baseConfig, analytics, MapsModuleInteractorImpl(), false, RemoteConfigRepository.isAnonymousGatedRideWaitTimesEnabled(),
                venueMapId, venueMapVersion, venuesMapId)
        // The callback copies each map-mode change into LocationRepository and reports a page view
        // when the map opens or a page leave when it closes. The location live data is cast
        // unchecked to LiveData<Location>. The also block registers the analytics object as a
        // module listener after the module is built, and it does so on every call.
        return MapsModule.createMapsModule(mapsModuleConfig, mapSdkConfig, BaseApplication.instance as Application, LocationRepository.getInstance().locationLiveData as LiveData<Location>) { enabled ->
            LocationRepository.getInstance().mapModeEnabled = enabled
            if (enabled) {
                BaseApplication.instance.googleAnalytics.mapPageViewed()
            } else {
                BaseApplication.instance.googleAnalytics.mapPageLeft()
            }
        }.also { MapsModule.registerModuleListener(BaseApplication.instance.googleAnalytics) }
    }

    /**
     * Maps each venue id to its map id and version, in the order of venueIdList. An empty list
     * gives an empty map. A repeated id keeps one entry at its first position, holding the values
     * from the later lookup.
     */
    private fun initVenuesMapIdAndMapVersion(venueIdList: List<String>): Map<String, Pair<String, Int>> {
        val venuesMapIdMap = linkedMapOf<String, Pair<String, Int>>()
        venueIdList.forEach {
            val venueMapId = BaseApplication.instance.getVenueMapId(it)
            val venueMapVersion = BaseApplication.instance.getVenueMapVersion(it)
            venuesMapIdMap[it] = Pair(venueMapId, venueMapVersion)
        }
        return venuesMapIdMap
    }

}
