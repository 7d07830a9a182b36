/*
 * Sets up one process-wide maps module that builds the map data manager and a map session for each
 * configured venue, then keeps the current session and data provider in step with the chosen
 * venue. The companion builds the instance only once, and getInstance throws until that has
 * happened. At construction the module registers for activity lifecycle callbacks, so it can pass
 * the data provider and module listener to the detail and walking-directions screens as they are
 * created. It also forwards each location change to the repository on a coroutine. Per-venue
 * presence flags live in a map that defaults to false.
 */
package com.renvodex.android.te2.maps

import android.app.Activity
import android.app.Application
import android.location.Location
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.renvodex.android.te2.maps.activity.PoiDetailActivity
import com.renvodex.android.te2.maps.activity.WalkingDirectionsActivity
import com.renvodex.android.te2.maps.dataprovider.MapsDataProvider
import com.renvodex.android.te2.maps.dataprovider.MapsModuleConfig
import com.renvodex.android.te2.maps.sdk.MapDataManager
import com.renvodex.android.te2.maps.sdk.MapSessionImpl
import com.renvodex.android.te2.maps.sdk.SDKConfig
import com.renvodex.android.te2.maps.util.WaitTimeUtils
import com.renvodex.te2.core.model.Venue
import io.te2.poi.MapsModuleListener
import io.te2.poi.PoiModuleRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MapsModule private constructor(
    val mapsModuleConfig: MapsModuleConfig,
    sdkConfig: SDKConfig,
    application: Application,
    val locationLiveData: LiveData<Location>,
    private val mapPageVisibleListener: ((visible: Boolean) -> Unit)
) : Application.ActivityLifecycleCallbacks {

    companion object {
        @JvmStatic
        fun getInstance(): MapsModule {
            // Any access before createMapsModule has run fails with IllegalStateException.
            if (instance == null) {
                throw IllegalStateException("Must call 'createMapsModule' first!")
            }
            return instance as MapsModule
        }
        internal var instance: MapsModule? = null

        fun createMapsModule(mapsModuleConfig: MapsModuleConfig,
                             sdkConfig: SDKConfig,
                             application: Application,
                             locationLiveData: LiveData<Location>,
                             mapPageVisibleListener: ((visible: Boolean) -> Unit)) : MapsModule {
            // Only the first call constructs the module; later calls return that instance and
            // discard their arguments.
            if (instance == null) {
                instance = MapsModule(mapsModuleConfig,
                                      sdkConfig,
                                      application,
                                      locationLiveData,
                                      mapPageVisibleListener)
            }
            return instance as MapsModule
        }

        @JvmStatic
        fun registerModuleListener(moduleListener: MapsModuleListener) {
            // Activities receive the listener value held when they are created, so screens opened
            // before this call keep the earlier, possibly null, listener.
            getInstance().moduleListener = moduleListener
        }
    }

    internal var moduleListener: MapsModuleListener? = null
    /** Whether a map screen is showing now. */
    var mapIsVisible = false
        set(isVisible) {
            field = isVisible
            // The callback fires on every assignment, even when the value is unchanged.
            mapPageVisibleListener.invoke(isVisible)
        }
    val mapsModuleRepository: MapsModuleRepository by lazy { MapsModuleRepository.instance }
    val poiModuleRepository = PoiModuleRepository
    var mapSession: MapSessionImpl
        internal set

    var venueId: String = ""
        set(value) {
            // This runs before the field is assigned, so setVenueIdString compares against the old
            // id. For example, going from "A" to "B" switches the provider and replaces the
            // session, while setting "B" again only reassigns. Swapping the two lines would make
            // the comparison always equal and skip the switch.
            setVenueIdString(value)
            field = value
        }

    var isWaitTimesEnabled: Boolean = false
    var isAnonymousRWTGated: Boolean = false
    var isShuttleEnabled: Boolean = false
    var mapsModuleAnalytics: MapsModuleAnalytics
    var mapsDataProvider: MapsDataProvider
    private val inVenueMap = mutableMapOf<String, Boolean>()

    init {
        WaitTimeUtils.initializeResources(mapsModuleConfig.baseSettings.application.applicationContext)
        // The manager is stored on the config before anything else reads it, because
        // setVenueIdString later takes sessions from mapsModuleConfig.mapDataManager. The manager
        // receives this module while construction is still running.
        val mapDataManager = initMapDataManager(sdkConfig, application)
        mapsModuleConfig.mapDataManager = mapDataManager

        mapSession = initMapSession(mapsModuleConfig, mapDataManager)
        mapsModuleConfig.mapSession = mapSession


        mapsModuleAnalytics = mapsModuleConfig.analytics
        mapsDataProvider = MapsDataProvider(mapsModuleConfig)

        application.registerActivityLifecycleCallbacks(this)

        locationLiveData.observeForever(object : Observer<Location> {
            override fun onChanged(it: Location) {
                // Each change starts its own coroutine in GlobalScope, so the repository update
                // runs off the caller and is never awaited.
                GlobalScope.launch {
                    mapsModuleRepository.updateUserPosition(it)
                }
            }
        })
    }

    private fun setVenueIdString(venueIdString: String) {
        if (venueIdString != this.venueId) {
            this.mapsDataProvider.setCurrentVenueId(venueIdString)
            this.mapSession = mapsModuleConfig.mapDataManager.getMapSession(venueIdString)
        }
    }

    fun isUserInVenue() : Boolean {
        return isInVenue(venueId)
    }

    fun setInVenue(inVenue: Boolean, venueId: String) {
        inVenueMap[venueId] = inVenue
    }

    private fun isInVenue(venueId: String) : Boolean {
        // Venues never passed to setInVenue count as not in venue.
        return inVenueMap[venueId] ?: false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is PoiDetailActivity) {
            activity.setMapsDataProvider(mapsDataProvider)
            activity.setModuleListener(moduleListener)
        } else if (activity is WalkingDirectionsActivity) {
            activity.moduleListener = moduleListener
        }
    }

    fun setDataBridge(dataBridge: MapsModuleAppRepositoryBridge)  {
        mapsDataProvider.mapsAppRepositoryBridge = dataBridge
    }

    fun launchEventDetails(activity: Activity, eventId: String) {
        // Nothing happens until a bridge has been set through setDataBridge.
        mapsDataProvider.mapsAppRepositoryBridge?.launchEventDetails(activity, eventId)
    }

    private fun initMapDataManager(sdkConfig: SDKConfig, application: Application): MapDataManager {
        return MapDataManager(
                sdkConfig = sdkConfig,
                context = application.applicationContext,
                mapsModule = this)
    }

    private fun initMapSession(config: MapsModuleConfig, mapDataManager: MapDataManager): MapSessionImpl {
        // Each configured venue gets its session created up front, using the pair's first element
        // as map id and second as version. Those results are discarded, and only the base venue's
        // session, with the default map id and version, is returned.
        for (venues in config.venuesMapIdAndMapVersion) {
            mapDataManager.getMapSession(
                    venueId = venues.key,
                    mapId = venues.value.first,
                    version = venues.value.second)
        }
        return mapDataManager.getMapSession(config.baseSettings.venueId, config.defaultMapId, config.defaultMapVersion)
    }

    fun getPoiName(poiId: String): String {
        return mapsDataProvider.getPoiName(poiId)
    }

    /**
     * Only onActivityCreated does work; the remaining callbacks are required by the interface.
     */
    override fun onActivityStarted(activity: Activity) { }
    override fun onActivityResumed(activity: Activity) { }
    override fun onActivityPaused(activity: Activity) { }
    override fun onActivityStopped(activity: Activity) { }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }
    override fun onActivityDestroyed(activity: Activity) { }


    /**
     * Set through setDataBridge; launchEventDetails on the module delegates to it.
     */
    interface MapsModuleAppRepositoryBridge {
        suspend fun fetchVenue(): Venue?
        fun launchEventDetails(activity: Activity, eventId: String)
    }
}
