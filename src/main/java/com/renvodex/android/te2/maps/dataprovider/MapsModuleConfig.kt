/*
 * Holds the maps module's settings and shared collaborators, and builds two caches from the base
 * settings when constructed. The map session and data manager must be assigned before they are
 * first read.
 */
package com.renvodex.android.te2.maps.dataprovider

import android.content.Context

import com.renvodex.android.te2.maps.MapsModuleAnalytics
import com.renvodex.android.te2.maps.sdk.MapDataManager
import com.renvodex.android.te2.maps.sdk.MapSessionImpl
import com.renvodex.te2.core.network.BaseModuleConfig

class MapsModuleConfig(baseSettings: BaseModuleConfig,
                       var analytics: MapsModuleAnalytics,
                       var mapsModuleInteractor: MapsModuleInteractor,
                       var isWaitTimesEnabled: Boolean = false,
                       var isAnonymousRWTGated: Boolean = false,
                       var defaultMapId: String,
                       var defaultMapVersion: Int = 0,
                       var venuesMapIdAndMapVersion: Map<String, Pair<String, Int>>) {

    /**
     * Has no backing field, so every read returns true.
     */
    val isCacheData: Boolean
        get() = true

    var baseSettings: BaseModuleConfig = baseSettings
        set(value) {
            field = value
            // Replacing the base settings rebuilds mapsModuleCache from this config.
            // mapsModuleCache2 keeps the instance built from the constructor's settings.
            mapsModuleCache = MapsModuleCache(this)
        }
    // TODO: This is hacky.  We need to decide if we're using multiple caches or not. If so, should create a class to handle
    var mapsModuleCache: MapsModuleCache = MapsModuleCache(this)
    var mapsModuleCache2: MapsModuleCache2= MapsModuleCache2(baseSettings.application as Context, baseSettings.cacheConfiguration)

    /**
     * Reading either lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mapSession: MapSessionImpl
    lateinit var mapDataManager: MapDataManager
}
