package com.renvodex.android.te2.maps

import android.app.Application
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.renvodex.android.te2.maps.dataprovider.MapsModuleConfig
import com.renvodex.android.te2.maps.dataprovider.MapsModuleInteractor
import com.renvodex.android.te2.maps.sdk.AppConfig
import com.renvodex.android.te2.maps.sdk.SDKConfig
import com.renvodex.android.te2.maps.sdk.ServerConfig
import com.renvodex.te2.core.CoreModule
import com.renvodex.te2.core.caching.CacheConfiguration
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Venue
import com.renvodex.te2.core.network.BaseModuleConfig
import io.te2.poi.PoiModule
import io.te2.poi.PoiModuleConfig
import org.robolectric.shadows.ShadowLooper

/** Sets the maps module up as the app's module manager does, against the stand-in server, for the venue REF_PARK. */
object MapsTestHost {
    val walkedTo = mutableListOf<Poi>()
    val location = MutableLiveData<Location>()

    fun start(app: Application, baseUrl: String): MapsModule {
        val base = BaseModuleConfig(app, CacheConfiguration(true, true), appId = "refapp", baseUrl = baseUrl,
                username = "app", password = "secret", venueId = "REF_PARK")
        CoreModule.init(app, base)
        val config = MapsModuleConfig(base, object : MapsModuleAnalytics {
            override fun onPoiWalkingPath(poi: Poi) {
                walkedTo.add(poi)
            }
        }, object : MapsModuleInteractor {
            override suspend fun fetchVenueInfo() = Venue("REF_PARK").apply { timeZone = "UTC" }
        }, defaultMapId = "REF_PARK_MAP", defaultMapVersion = 0,
                // the app ships no map of its own (version 0), so the server's map data is used
                venuesMapIdAndMapVersion = mapOf("REF_PARK" to Pair("REF_PARK_MAP", 0)))
        val sdkConfig = SDKConfig(ServerConfig(baseUrl.removeSuffix("/"), "app", "secret"), AppConfig("refapp", "1"))
        // the POI module, as the module manager creates it and the defaults module bridges it to the maps module
        PoiModule.create(PoiModuleConfig(base, false))
        val module = MapsModule.createMapsModule(config, sdkConfig, app, location) {}
        PoiModule.instance.setDataBridge(object : PoiModule.PoiModuleDataBridge {
            @Suppress("UNCHECKED_CAST")
            override fun fetchCategories() = module.mapsDataProvider.fetchCategories() as Task<List<Category>>
        })
        // the venue the user picks, as the defaults module hands it on
        module.venueId = "REF_PARK"
        PoiModule.instance.setVenueId("REF_PARK")
        return module
    }

    fun <T> await(task: Task<T>): T {
        val until = System.currentTimeMillis() + 20000
        while (!task.isComplete && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return task.result
    }
}
