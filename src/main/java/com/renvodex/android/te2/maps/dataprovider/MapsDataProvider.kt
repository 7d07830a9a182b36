/*
 * Serves one current venue's map data to the maps UI: categories, POIs, map image URLs, walking
 * paths and times, and location events. Reads go first to an in-memory per-venue store whose
 * entries carry the time they were stored, then to mapsModuleCache, and only then to
 * MapsDownloadManager; downloaded lists are written back to both caches. Changing currentVenueId
 * pushes the venue into config, the cache, the download manager and a new map session. Location
 * callbacks update currentPosition and isLocationAccessible and are fanned out to registered
 * LocationUpdateListener objects while holding the listeners lock. Concurrent map image requests
 * for one venue share a single map info lookup through mapRequestTaskMap.
 */
package com.renvodex.android.te2.maps.dataprovider

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.renvodex.android.te2.maps.MapsModule
import com.renvodex.android.te2.maps.MapsModuleRepository
import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.poi.CategoriesPoisPair
import com.renvodex.android.te2.maps.poi.MapPoiWrapper
import com.renvodex.android.te2.maps.sdk.MapDecision
import com.renvodex.android.te2.maps.sdk.MapSessionImpl
import com.renvodex.android.te2.maps.sdk.model.MapData
import com.renvodex.android.te2.maps.view.MapUrls
import com.renvodex.te2.core.DataCallback
import com.renvodex.te2.core.caching.CacheUtils
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Position
import io.te2.poi.LocationUpdateListener
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.tasks.await
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CancellationException

/**
 * The class writes back into config as well as reading it: mapSession and baseSettings.venueId are
 * replaced here when the venue or session changes.
 */
class MapsDataProvider(private val config: MapsModuleConfig) {

    private val context = config.baseSettings.application as Context

    /**
     * Starts true and is changed only by networkAccessChanged, which uses the previous value to
     * detect an off-to-on transition.
     */
    private var isNetworkOn = true

    /**
     * Changed only through locationAccessChanged; fetchWalkingPath refuses to route while it is
     * false.
     */
    var isLocationAccessible = false
        private set

    /**
     * The identity check skips re-pushing the same session; any other assignment is mirrored into
     * config and into downloadManager so all three hold the same session.
     */
    private var mapSession: MapSessionImpl? = null
        set(aMapSession) {
            if (aMapSession == field) {
                return
            }
            field = aMapSession
            config.mapSession = aMapSession!!
            downloadManager.setMapSession(aMapSession)
        }

    /**
     * Last position mapped by calculateAndNotifyPosition; locationAccessChanged(false) resets it
     * to null, and fetchWalkingPath uses it as the route start.
     */
    private var currentPosition: Position? = null

    private val downloadManager = MapsDownloadManager(config)

    private val mapsModuleCache = config.mapsModuleCache

    /**
     * The initial value is taken from config without running the setter. Null and the current
     * value are ignored; any other venue is pushed to settings, cache and download manager, and
     * the map session for that venue is loaded from mapDataManager.
     */
    var currentVenueId: String? = config.baseSettings.venueId
        set(venueId) {
            if (venueId != null && venueId != field) {
                field = venueId
                config.baseSettings.venueId = venueId
                mapsModuleCache.venueId = venueId
                downloadManager.venueId = venueId
                mapSession = mapDataManager.getMapSession(venueId)
            }
        }

    /**
     * Set the current venue data including the default map Id and the default map Version
     *
     * @param venueId the venue Id to set
     * @param defaultMapId the default map Id of the given venue Id, "0" when not given
     * @param defaultMapVersion the default map Version of the given venue Id
     */
    fun setCurrentVenueId(venueId: String, defaultMapId: String? = null, defaultMapVersion: Int = -1) {
        // If venueId equals the current one, the setter does nothing, but the lines below still
        // push the venue and default map data again. Example: setCurrentVenueId("v1") stores
        // defaultMapId "0" and passes version -1 to the cache.
        this.currentVenueId = venueId
        this.defaultMapId = defaultMapId ?: "0"
        config.baseSettings.venueId = venueId
        mapsModuleCache.setVenueId(venueId, this.defaultMapId, defaultMapVersion)
        downloadManager.venueId = venueId
    }

    /**
     * Besides the synchronizedList wrapper, every add, remove and iteration also locks on the list
     * itself, because iterating a synchronized list needs that manual lock.
     */
    private val listeners: MutableList<LocationUpdateListener> = Collections.synchronizedList(ArrayList())
    private val mapsModuleInteractor = config.mapsModuleInteractor
    private val mapDataManager = config.mapDataManager
    /**
     * Keyed by venue id; each value pairs the list with the System.currentTimeMillis() at which it
     * was stored.
     */
    private val categoriesInstance = HashMap<String, androidx.core.util.Pair<List<Category>?, Long>>()
    private val poisInstance = HashMap<String, androidx.core.util.Pair<List<Poi>?, Long>>()
    /**
     * Only the current venue's entry is used, and only while it is younger than the POI TTL.
     * Example: stored at 1000 with a TTL of 500, it is returned while now is below 1500 and reads
     * as null afterwards. A missing entry, a null venue or a stored null list all give null.
     */
    private val poiInstance: List<Poi>?
        get() = synchronized(poisInstance) { poisInstance[currentVenueId] }?.let { pair: androidx.core.util.Pair<List<Poi>?, Long> ->
            if (pair.second!! + mapsModuleCache.poisTtlOrDefaultTtl > System.currentTimeMillis()) pair.first else null
        }


    /**
     * A null venue stores nothing; otherwise the entry is replaced with a fresh timestamp, even
     * when pois is null.
     */
    internal fun storePoiInstance(currentVenue: String?, pois: List<Poi>?) {

        val categoriesCache: androidx.core.util.Pair<List<Poi>?, Long> =
            androidx.core.util.Pair(pois, System.currentTimeMillis())

        synchronized(poisInstance) {
            if (currentVenue != null && poisInstance.containsKey(currentVenue)) {
                poisInstance.remove(currentVenue)
            }
            currentVenue?.let { poisInstance.put(it, categoriesCache) }
        }

    }

    /**
     * Returns "" when the in-memory POIs are missing or expired, the id is not found, or the POI
     * has no name.
     */
    fun getPoiName(poiId: String): String {
        var poiName: String = ""
        poiInstance?.firstOrNull { it.id == poiId }?.name?.let {
            poiName = it
        }
        return poiName
    }

    /**
     * Same replace-with-timestamp rule as storePoiInstance; networkAccessChanged empties this map.
     */
    internal fun storeCategoriesInstance(currentVenue: String?, categories: List<Category>?) {

        val categoriesCache: androidx.core.util.Pair<List<Category>?, Long> =
            androidx.core.util.Pair(categories, System.currentTimeMillis())

        synchronized(categoriesInstance) {
            if (currentVenue != null && categoriesInstance.containsKey(currentVenue)) {
                categoriesInstance.remove(currentVenue)
            }
            currentVenue?.let { categoriesInstance.put(it, categoriesCache) }
        }

    }

    //Maps Module App repository bridge instance to interact with Maps app repository bridge methods
    var mapsAppRepositoryBridge: MapsModule.MapsModuleAppRepositoryBridge? = null

    /**
     * Assigned only by setCurrentVenueId, where a missing default becomes "0".
     */
    var defaultMapId = "0"

    /**
     * In-flight map info lookups keyed by venue id, so overlapping downloadAndSaveMap calls for
     * one venue await the same Deferred.
     */
    internal val mapRequestTaskMap = HashMap<String, Deferred<MapInfo?>>()

    var pendingSelectedPoi: Poi? = null

    var lastSelectedPoiWrapper: MapPoiWrapper? = null
        private set

    /**
     * Runs after the property initializers above it, so downloadManager already exists when the
     * mapSession setter uses it; this block must stay below that declaration.
     */
    init {
        mapSession = config.mapSession
    }

    suspend fun fetchVenueInfo() = mapsModuleInteractor.fetchVenueInfo()

    /**
     * A cached list counts as usable only if its first category has POIs and the first of those
     * has a position; otherwise categories and POIs are downloaded. A missing venue is looked up
     * as "". Continuations run on the AsyncTask thread pool.
     */
    fun fetchCategories(): Task<List<Category>?> {
        val venueId = currentVenueId ?: ""
        val categoriesTask: Task<List<Category>> = mapsModuleCache.getCachedCategoriesTask(venueId)
        return categoriesTask.continueWithTask(AsyncTask.THREAD_POOL_EXECUTOR) { categoriesTaskValue ->
            if (categoriesTaskValue.result != null
                && categoriesTaskValue.result!!.isNotEmpty()
                && categoriesTaskValue.result!![0].pois != null
                && categoriesTaskValue.result!![0].pois!!.isNotEmpty()
                && categoriesTaskValue.result!![0].pois!![0].position != null
            ) {
                Tasks.forResult(categoriesTaskValue.result!!)
            } else {
                // downloadCategoriesAndPois reads currentVenueId itself. If the download failed,
                // reading result throws, so the returned Task fails with that error. On success,
                // categories go to memory and the disk cache, with a TTL from an empty header map,
                // and POIs go to memory.
                downloadCategoriesAndPois().continueWith(AsyncTask.THREAD_POOL_EXECUTOR) { categoriesAndPoisTask ->
                    val categoriesAndPois = categoriesAndPoisTask.result!!
                    storeCategoriesInstance(venueId, categoriesAndPois.categoryList)
                    mapsModuleCache.cacheCategories(
                        venueId,
                        categoriesAndPois.categoryList ?: emptyList(),
                        CacheUtils.extractTtl(HashMap())
                    )
                    storePoiInstance(venueId, categoriesAndPois.poiList)
                    categoriesAndPois.categoryList
                }

            }

        }
    }

    /**
     * Get a category Icon from the given icon name
     *
     * @param id the default icon name
     * @return an associative pair of the given icon name, and its icon drawable
     */
    fun loadDrawable(id: String): androidx.core.util.Pair<String, Drawable?> {
        var resolvedIcon = id.replace("-", "_")
        if (resolvedIcon.lastIndexOf("@") != -1) {
            resolvedIcon = resolvedIcon.substring(0, resolvedIcon.lastIndexOf("@"))
        }
        if (resolvedIcon.lastIndexOf("/") != -1) {
            val lastPathIndex = id.lastIndexOf("/") + 1
            resolvedIcon = resolvedIcon.substring(lastPathIndex)
        }
        if (!resolvedIcon.startsWith("ic_") && !resolvedIcon.startsWith("lic")) {
            resolvedIcon = "ic_" + resolvedIcon
        }
        // Only names that had no "@" can still end in ".png" here; everything from the first "."
        // is cut, so "ic_bar.png" becomes "ic_bar".
        if (resolvedIcon.endsWith(".png")) {
            resolvedIcon = resolvedIcon.substring(0, resolvedIcon.indexOf("."))
        }

        if (!resolvedIcon.endsWith("_24")) {
            resolvedIcon += "_24"
        }

        // getIdentifier returns 0 when no drawable has that name, which selects the generic marker
        // icon. The returned pair keeps the unmodified id as its key.
        var resId = context.resources.getIdentifier(resolvedIcon, "drawable", context.packageName)

        if (resId == 0) {
            resId = R.drawable.ic_marker_24
        }

        return androidx.core.util.Pair(id, ContextCompat.getDrawable(context, resId))
    }

    /**
     * The downloaded status list and the disk-cached POI list each get wait-time tag visibility
     * applied. The cached list, or null if there is none, replaces the in-memory POIs, and the
     * downloaded list is what the caller receives.
     */
    suspend fun fetchPoiStatus(): List<Poi>? {
        return try {
            val venueId = currentVenueId!!
            val poiStatus = downloadManager.downloadPoiStatus(venueId).await() ?: return null

            //set wait times UI visibility
            val waitTimePois = setWaitTimeData(poiStatus)

            // find cached list to update poiInstance
            val cachedPoiTask = mapsModuleCache.getCachedPoisTask(venueId)
            // update poiInstance and set its wait times UI visibility
            val poiInstanceList = cachedPoiTask.await()?.toList()?.let { setWaitTimeData(it) }

            //store updated poi instance
            storePoiInstance(venueId, poiInstanceList)

            setWaitTimeData(waitTimePois)

            //return downloaded poi list
            poiStatus
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still cancels. Every other
            // failure, including a null currentVenueId, is logged and turned into a null result.
            if (e is CancellationException) throw e
            Log.e(TAG, "onError: ", e)
            null
        }
    }

    @Deprecated("use with Venue ID", ReplaceWith("fetchPoisTask(venueId: String)"))
    fun fetchPoisTask(): Task<List<Poi>?> {
        // Throws when no venue is set.
        val venueId = currentVenueId!!
        return fetchPoisTask(venueId)
    }

    /**
     * Memory is consulted only for the current venue. Disk-cached POIs are accepted when non-empty
     * and the first has a position, and are then stored in memory. Otherwise the download path
     * runs, and it stores data under currentVenueId rather than this venueId.
     */
    fun fetchPoisTask(venueId: String): Task<List<Poi>?> {
        val cachedResults = if (venueId == currentVenueId) poiInstance else null
        return if (cachedResults != null) {
            Tasks.forResult(cachedResults)
        } else {
            mapsModuleCache.getCachedPoisTask(venueId).continueWithTask(AsyncTask.THREAD_POOL_EXECUTOR) { task ->
                val result = task.result
                if (result != null && result.isNotEmpty() && result[0].position != null) {
                    // store the instance
                    storePoiInstance(venueId, result)
                    Tasks.forResult(result)
                } else {
                    // This continuation has no executor argument, so it runs on the Play Services
                    // default, the main thread. A failed download makes result throw, which fails
                    // the returned Task.
                    downloadCategoriesAndPois().continueWith { categoriesAndPoisTask: Task<CategoriesPoisPair> ->
                        val categoriesAndPois = categoriesAndPoisTask.result
                        categoriesAndPois!!.poiList
                    }

                }

            }
        }
    }

    /**
     * Linear search by id over the same list fetchPoisTask returns. A missing POI and a failed
     * task both end in onError, so exactly one callback fires per call.
     */
    fun fetchPoiById(poiId: String, dataCallback: DataCallback<Poi>) {
        val venueId = currentVenueId!!
        fetchPoisTask(venueId)
            .addOnSuccessListener { poiList ->
                var poi: Poi? = null
                // A null list is treated as empty, so it reaches onError as not found.
                for (p in poiList ?: emptyList()) {
                    if (p.id == poiId) {
                        poi = p
                        break
                    }
                }
                if (poi != null) {
                    dataCallback.onData(poi)
                } else dataCallback.onError(Throwable("MapsDataProvider.fetchPoiById: Poi not found"))

            }.addOnFailureListener { e -> dataCallback.onError(e) }
    }

    /**
     * When wait times are enabled, sets the UI visibility of the wait time tags
     * to whether the user is inside the venue
     *
     * @param pois the poi list to be updated
     * @return the same poi list, with updated wait time tags
     */
    private fun setWaitTimeData(pois: List<Poi>): List<Poi> {

        // Tags are changed in place on the given POI objects, so every holder of these lists sees
        // the change. Labels are compared with localized strings, and visibility takes the
        // repository's in-venue flag at the moment of the call.
        if (config.isWaitTimesEnabled) {
            pois.mapNotNull { it.tags }.forEach { tagList ->
                tagList.filter {
                    it.label != null
                            && (it.label == context.getString(R.string.wait_time)
                            || it.label == context.getString(R.string.sorry)
                            || it.label == context.getString(R.string.lets_go))
                }.forEach {
                    it.uiVisible = MapsModuleRepository.instance.isInVenue
                }
            }
        }

        return pois
    }

    fun fetchMenus(poiId: String?, menuUrl: String) = downloadManager.downloadMenusTask(poiId, menuUrl)

    /**
     * The field is copied to a local first so the null check and the call see the same value,
     * because locationAccessChanged may clear it meanwhile. Without access or a position, the
     * returned Task fails instead of throwing.
     */
    fun fetchWalkingPath(context: Context, destination: Position): Task<List<Position>> {
        val currentPosition = currentPosition
        return if (isLocationAccessible && currentPosition != null) {
            mapSession!!.getWalkingPath(context, currentPosition, destination) as Task<List<Position>>
        } else Tasks.forException(
            Exception("Unable to fetch walking path")
        )
    }

    /**
     * Duplicates are kept, so a listener registered twice is notified twice. Unregistering removes
     * one occurrence.
     */
    fun registerLocationUpdateListener(locationUpdateListener: LocationUpdateListener) {
        synchronized(listeners) {
            listeners.add(locationUpdateListener)
        }
    }

    fun unregisterLocationUpdateListener(
        locationUpdateListener: LocationUpdateListener
    ) {
        synchronized(listeners) {
            listeners.remove(locationUpdateListener)
        }
    }

    fun locationTurnedOn(): Boolean {
        return isLocationAccessible
    }

    /**
     * @return MapUrls holding the uri of the preview image and the uri of the full-size image
     */
    fun fetchMapImageUrls(): MapUrls {
        // The preview URI comes first and the full image second; both are resolved for
        // currentVenueId, which may be null.
        return MapUrls(
            fetchMapImagePreviewUri(), fetchMapImageUri()
        )
    }

    /**
     * @return String url for local file overview url
     */
    private fun fetchMapImageUri(): String {
        return getMapImageUri(currentVenueId)
    }

    /**
     * @return String url for local file overview preview image
     */
    private fun fetchMapImagePreviewUri(): String {
        return mapsModuleCache.fetchMapImagePreviewUri(currentVenueId)
    }

    /**
     * @return String url for local file overview image
     */
    private fun getMapImageUri(venueId: String?): String {
        return mapsModuleCache.getMapImageUri(venueId)
    }

    /**
     * The first caller creates the lookup Deferred in its own scope, and later callers for the
     * same venue await it. A missing map info or an already cached map yields the cached URIs.
     * Otherwise the image is downloaded and cached, and the result of cacheMap is returned. A map
     * info without a url gives null.
     */
    suspend fun downloadAndSaveMap(venueId: String): MapUrls? = coroutineScope {
        // get the task that will fetch the map id info
        val mapInfoDeferred = mapRequestTaskMap[venueId] ?: async { getMapInfo(venueId) }
        // remember the task for this venue
        mapRequestTaskMap[venueId] = mapInfoDeferred

        // await for the mapInfo to be fetched
        val mapInfo = try {
            mapInfoDeferred.await()
        } finally {
            // The entry is removed only if it still holds this Deferred, so a newer request
            // registered meanwhile is not dropped.
            if (mapRequestTaskMap[venueId] === mapInfoDeferred) mapRequestTaskMap.remove(venueId)
        }

        // without map info, or when the map is cached, return the cached uris
        if (mapInfo == null || mapsModuleCache.isMapCached(venueId, mapInfo)) {
            // so we return the mapUri and the previewUri
            MapUrls(mapsModuleCache.fetchMapImagePreviewUri(venueId), mapsModuleCache.getMapImageUri(venueId))
        } else {
            // the map is not cached
            // so having the mapId and the venueId, now we can download the map from the api and cache it
            val url = mapInfo.url
            if (url != null) {
                val filename = mapsModuleCache.getMapImageFileName(venueId)
                val uri = downloadManager.downloadMapImage(url, filename).await()
                mapsModuleCache.cacheMap(venueId, mapInfo, uri).await()
            } else null
        }
    }

    /**
     * The cached decision's mapDataFromApp chooses the source and counts as false when absent. Its
     * await sits outside the try, so a failed decision task propagates. A failing default lookup
     * falls back to local default data, while cancellation is rethrown.
     */
    internal suspend fun getMapInfo(currentVenueId: String): MapInfo? {
        // The image src becomes MapInfo's url, which downloadAndSaveMap needs before it can
        // download.
        fun MapData.toInfo() = MapInfo(id, currentVenueId, version, image.src)
        return (getMapDecision(currentVenueId).await()?.mapDataFromApp ?: false).let { useShip ->
            try {
                mapDataManager.getDefaultMapData(useShip, context, currentVenueId)?.toInfo()
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                } else {
                    e.printStackTrace()
                    mapDataManager.getLocalDefaultMapData(currentVenueId, context)?.toInfo()
                }
            }
        }
    }

    /**
     * A cached map decision leads straight to the category download. Without one, the decision is
     * fetched first. A null venue makes the cached-decision branch throw, which fails the returned
     * Task.
     */
    internal fun downloadCategoriesAndPois(): Task<CategoriesPoisPair> {
        val venueId = currentVenueId
        return mapsModuleCache.getCachedMapDecisionTask(venueId)
            .continueWithTask(AsyncTask.THREAD_POOL_EXECUTOR) { mapDecisionTask ->
                if (mapDecisionTask.result != null) {
                    getMapData(mapDecisionTask.result!!, venueId!!)
                } else {
                    getMapInfoAndData(venueId)
                }
            }
    }

    /**
     * The decision is cached, even when null, before categories are downloaded. The returned Task
     * is the download itself, so the success listener that fills both caches is not awaited by
     * callers.
     */
    private fun getMapInfoAndData(venueId: String?): Task<CategoriesPoisPair> {
        return downloadManager.getMapDecision()
            .continueWithTask { mapDecision ->
                mapsModuleCache.cacheMapDecision(venueId, mapDecision.result, CacheUtils.extractTtl(HashMap()))
                val categoriesTask = downloadManager.downloadCategories(mapDecision.result!!)
                categoriesTask.addOnSuccessListener { categoriesAndPois ->
                    mapsModuleCache.cacheCategories(
                        venueId ?: "",
                        categoriesAndPois.categoryList ?: listOf(),
                        CacheUtils.extractTtl(HashMap())
                    )
                    storeCategoriesInstance(venueId, categoriesAndPois.categoryList)
                    storePoiInstance(venueId, categoriesAndPois.poiList)
                }

                categoriesTask
            }
    }

    /**
     * Unlike getMapInfoAndData, a null category list is turned into an empty list before being
     * stored in memory.
     */
    private fun getMapData(
        mapDecision: MapDecision,
        venueId: String
    ): Task<CategoriesPoisPair> {
        val categoriesTask = downloadManager.downloadCategories(mapDecision)
        categoriesTask.addOnSuccessListener { categoriesAndPois ->
            val categories = categoriesAndPois.categoryList ?: listOf()
            val pois = categoriesAndPois.poiList
            mapsModuleCache.cacheCategories(venueId, categories, CacheUtils.extractTtl(HashMap()))
            storeCategoriesInstance(venueId, categories)
            storePoiInstance(venueId, pois)
        }
        return categoriesTask
    }

    private fun executeInBackgroundThread(r: Runnable) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(r)
    }

    @Deprecated("")
    fun onCompassBearingChanged(degrees: Float) {
        synchronized(listeners) {
            for (locationUpdateListener in listeners) {
                locationUpdateListener.onOrientationUpdate(degrees)
            }
        }
    }

    @Deprecated("")
    suspend fun onLocationChanged(latitude: Double, longitude: Double, accuracy: Float) {

            calculateAndNotifyPosition(latitude, longitude)

            if (!isLocationAccessible) {
                locationAccessChanged(true)
            }

        // let the download manager know whether the user is inside the venue
        downloadManager.isInVenue = isLocationAccessible


    }

    /**
     * The repository maps raw coordinates to a map Position; a null result is still delivered to
     * listeners and stored.
     */
    internal suspend fun calculateAndNotifyPosition(latitude: Double, longitude: Double): Position? {
        val mapsModuleRepository = MapsModuleRepository.instance
        currentPosition = mapsModuleRepository.fetchMapPosition(latitude, longitude)
        synchronized(listeners) {
            for (locationUpdateListener in listeners) {
                locationUpdateListener.onLocationUpdate(currentPosition)
            }
        }

        return currentPosition
    }

    /**
     * The repository's in-venue flag is what setWaitTimeData reads when it sets tag visibility.
     */
    fun onLocationInsideVenue(venueId: String) {
        Log.d(TAG, "onLocationInsideVenue: setupMapsModule = true")
        MapsModuleRepository.instance.setInVenue(true, venueId)
    }

    fun onLocationOutsideVenue(venueId: String) {
        Log.d(TAG, "onLocationInsideVenue: setupMapsModule = false")

        MapsModuleRepository.instance.setInVenue(false, venueId)
    }

    /**
     * For each listener, turning on sends onLocationTurnedOn. Turning off clears currentPosition,
     * then sends a null location followed by onLocationTurnedOff, in that order.
     */
    fun locationAccessChanged(isOn: Boolean) {
        isLocationAccessible = isOn
        synchronized(listeners) {
            for (locationUpdateListener in listeners) {
                if (isOn) {
                    locationUpdateListener.onLocationTurnedOn()
                } else {
                    currentPosition = null
                    locationUpdateListener.onLocationUpdate(null)
                    locationUpdateListener.onLocationTurnedOff()
                }
            }
        }
    }

    /**
     * Does nothing to the caches without a venue. Only an off-to-on change, such as false to true,
     * clears the list returned by the cached categories task. Any call with a venue empties the
     * in-memory categories, and the network flag is always updated.
     */
    fun networkAccessChanged(onOff: Boolean) {
        if (currentVenueId != null) {
            if (!isNetworkOn && onOff) {
                mapsModuleCache.getCachedCategoriesTask(currentVenueId ?: "")
                    .continueWith { task ->
                        if (task.result != null) {
                            task.result!!.clear()
                        }
                        null
                    }
            }
            synchronized(categoriesInstance) { categoriesInstance.clear() }
        }
        isNetworkOn = onOff
    }

    suspend fun fetchWalkingTime(
        startingPosition: Position,
        destinationPosition: Position
    ): Long {
        // The start must lie within 0 to 1 on both axes, so x = 1.2 or y = -0.1 throws; the
        // destination is not checked.
        if (startingPosition.x < 0 || startingPosition.y < 0 || startingPosition.x > 1 || startingPosition.y > 1) {
            throw Exception("Unable to fetch walking time")
        }
        return mapSession!!.getWalkingTime(context, startingPosition, destinationPosition)!!
    }

    private fun getMapDecision(venueId: String?): Task<MapDecision> = mapsModuleCache.getCachedMapDecisionTask(venueId)

    /**
     * No preview is available for the trail map, so the first URI is null.
     */
    fun fetchTrailMapImageUrls(): MapUrls {
        return MapUrls(
            null, fetchTrailMapImageUri()
        )
    }

    /**
     * @return String url for local trail map overview url
     */
    private fun fetchTrailMapImageUri(): String {
        return getTrailMapImageUri(currentVenueId)
    }

    /**
     * @return String url for local trail map overview url
     */
    private fun getTrailMapImageUri(venueId: String?): String {
        return mapsModuleCache.getTrailMapImageUri(venueId)
    }

    companion object {
        private const val TAG = "MapsDataProvider"
    }
}
