/*
 * Holds the ApiPoiMenu list in a CacheManager that is given the folder name poiMenuCache. Every
 * read, write and removal goes through the one key poiMenuData.
 */
package com.renvodex.te2.core.caching

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.gson.reflect.TypeToken
import com.renvodex.te2.core.model.poimenu.ApiPoiMenu
import java.util.concurrent.TimeUnit

class PoiMenuCache(context: Context) {
    private val POI_MENU_FOLDER = "poiMenuCache"
    private val POI_MENU_DATA = "poiMenuData"
    /**
     * Seven days is 604,800,000 ms, passed with every read of the cached menu list.
     */
    private val SEVEN_DAYS = TimeUnit.DAYS.toMillis(7)

    private val cacheConfiguration: CacheConfiguration = CacheConfiguration(true, true)
    private val poiMenuCacheManager: CacheManager<List<ApiPoiMenu>> =
        CacheManager(context, cacheConfiguration, POI_MENU_FOLDER, object : TypeToken<List<ApiPoiMenu>>() {}.type)

    @Synchronized
    fun getDataTask(): Task<List<ApiPoiMenu>> = poiMenuCacheManager.retrieveAsyncTask(POI_MENU_DATA, SEVEN_DAYS)

    fun storeData(data: List<ApiPoiMenu>) = poiMenuCacheManager.store(POI_MENU_DATA, data)

    fun clearCache() = poiMenuCacheManager.removeCache(POI_MENU_DATA)
}
