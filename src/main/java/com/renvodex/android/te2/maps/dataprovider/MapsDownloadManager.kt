/*
 * Loads the data a venue map needs and turns it into Poi, Category and Menu models. That data is
 * POI status, display categories with their POIs, POI menus, map images and category icon bitmaps.
 * Most work runs as Play services Tasks on AsyncTask.THREAD_POOL_EXECUTOR, and results are read
 * from and written to MapsModuleCache. Categories come from the cache when both cached lists carry
 * positions, otherwise from the web service, and finally from a bundled asset JSON. parsePois must
 * run before parseCategories, because categories look up POIs by id in its output and stamp marker
 * icons onto those same Poi objects.
 */
package com.renvodex.android.te2.maps.dataprovider

import android.accounts.NetworkErrorException
import android.content.Context
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.text.TextUtils
import android.util.Log

import androidx.collection.SparseArrayCompat

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.JsonParser
import com.renvodex.android.te2.maps.R
import com.renvodex.android.te2.maps.poi.CategoriesPoisPair
import com.renvodex.android.te2.maps.sdk.MapDecision
import com.renvodex.android.te2.maps.sdk.MapSessionImpl
import com.renvodex.android.te2.maps.util.ImageSaverUtil
import com.renvodex.te2.core.RequestDataCallback
import com.renvodex.te2.core.api.app.AppRetrofitWebService
import com.renvodex.te2.core.caching.CacheUtils
import com.renvodex.te2.core.caching.LocalDateJsonAdapter
import com.renvodex.te2.core.model.Action
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.Detail
import com.renvodex.te2.core.model.DetailJsonAdapter
import com.renvodex.te2.core.model.Icon
import com.renvodex.te2.core.model.Image
import com.renvodex.te2.core.model.Menu
import com.renvodex.te2.core.model.POICurrentStatus
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.PointOfInterestResult
import com.renvodex.te2.core.model.Position
import com.renvodex.te2.core.model.Product
import com.renvodex.te2.core.model.ProductSelection
import com.renvodex.te2.core.model.Status
import com.renvodex.te2.core.model.Sticker
import com.renvodex.te2.core.model.Tag
import com.renvodex.te2.core.model.UserInterfaceDisplayCategorization
import com.renvodex.te2.core.network.SharedOkHttpClient
import com.renvodex.te2.core.util.ImageUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URI
import java.net.URL
import java.net.URLConnection
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.Callable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.Request

import okio.Okio
import okio.buffer
import okio.sink
import okio.source

import org.joda.time.LocalDate

/**
 * Gets every collaborator from MapsModuleConfig at construction. The web service is built once
 * from the base URL and interceptor, while venueId and the map session can be replaced later
 * through setters.
 */
class MapsDownloadManager(config: MapsModuleConfig) {

    private var appWebService: AppRetrofitWebService = AppRetrofitWebService(config.baseSettings.baseUrl, config.baseSettings.interceptor)

    internal var context: Context = config.baseSettings.application
    internal var mapsModuleCache: MapsModuleCache = config.mapsModuleCache
    /**
     * Read at the start of several calls rather than stored per request; downloadCategories
     * dereferences it with !! before calling the service, so a null here fails that task.
     */
    internal var venueId: String? = config.baseSettings.venueId
    private var mapsModuleInteractor: MapsModuleInteractor = config.mapsModuleInteractor
    private var mapSessionImpl: MapSessionImpl = config.mapSession
    var isInVenue = false

    /**
     * Delegates to whichever session is current, so a later setMapSession call changes what this
     * returns.
     */
    fun getMapDecision(): Task<MapDecision> {
        return mapSessionImpl.getMapDecision(context)
    }

    /**
     * Buckets the display density for selectImageUrl, whose list uses the same five names. The
     * thresholds sit just above 1, 1.5, 2 and 3, so a density of exactly 2.0 falls to XHDPI, 3.0
     * to XXHDPI and 1.0 to MDPI.
     */
    private val density: String
        get() {
            val resources = context.resources
            val d = resources.displayMetrics.density.toDouble()
            return when {
                d > 3.01 -> "XXXHDPI"
                d > 2.01 -> "XXHDPI"
                d > 1.51 -> "XHDPI"
                d > 1.01 -> "HDPI"
                else -> "MDPI"
            }
        }

    /**
     * Any language code containing "en" uses the root folder; other languages get a folder named
     * after the default locale, not after lang. For example, with venueId v1 this gives
     * maps/json/fr/v1displayCategories.json for French and maps/json/v1displayCategories.json for
     * English.
     */
    private fun getDefaultCategoriesJson(lang: String): String {
        return if (!lang.contains("en")) {
            "maps/json/" + Locale.getDefault().language + "/" + venueId + "displayCategories.json"
        } else "maps/json/" + venueId + "displayCategories.json"
    }

    /**
     * Affects only calls made afterwards; downloadCategories and downloadMenusTask copy the id
     * when they start.
     */
    fun setVenueId(venueId: String) {
        this.venueId = venueId
    }

    fun setMapSession(session: MapSessionImpl){
        mapSessionImpl = session
    }

    /**
     * Fetches status on the thread pool and wraps any throwable so the task fails. The chained
     * continuation reads task.result, which rethrows that failure, so the merge step is skipped on
     * error. The returned list is the cached POI list with fresh statuses, not the downloaded
     * list.
     */
    fun downloadPoiStatus(venueId: String): Task<List<Poi>> {
        val headerData = HashMap<String, String>()
        return Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, Callable<List<Poi>> {
            try {
                val poiStatus = appWebService.getPoiStatus(venueId, headerData)
                // A null service response becomes a NullPointerException here, which the catch
                // below turns into a failed task.
                val pois = parsePoiStatus(poiStatus!!)
                return@Callable pois
            } catch (throwable: Throwable) {
                throw Exception(throwable)
            }
        })
                .continueWithTask(Continuation<List<Poi>, Task<List<Poi>>> { task -> mergeStatusWithPoiInCacheTask(venueId, task.result) })
    }


    /**
     * Copies status onto cached objects in place, matching by id with a linear search per POI.
     * Cached categories are updated first, then the cached POI list, which becomes the result.
     * Cached POIs with no fresh match keep their old status, and a null pois list changes nothing.
     * Nothing is written back to the cache here.
     */
    private fun mergeStatusWithPoiInCacheTask(venueId: String?, pois: List<Poi>?): Task<List<Poi>> {
        val cachedCategoriesTask = mapsModuleCache.getCachedCategoriesTask(venueId ?: "")

        return cachedCategoriesTask.continueWithTask { task ->
            val categories = task.getResult()
            if (categories != null) {
                for (category in categories) {
                    if (category != null) {
                        val categoryPois = category.pois
                        if (categoryPois != null) {
                            for (poi in categoryPois) {
                                val poi1 = pois?.firstOrNull { it.id == poi.id }
                                if (poi1 != null) {
                                    poi.status = poi1.status
                                }

                            }
                        }
                    }
                }
            }
            // The outer continuation returns this inner task, so the caller's task completes only
            // after the cached POIs are patched.
            mapsModuleCache.getCachedPoisTask(venueId).continueWith { cachedPoisTask ->
                val cachedPois = cachedPoisTask.result
                if (cachedPois != null) {
                    for (cachedPoi in cachedPois) {
                        val poi2 = pois?.firstOrNull{it.id == cachedPoi.id}
                        if (poi2 != null) {
                            cachedPoi.status = poi2.status
                        }
                    }
                }
                cachedPois
            }
        }
    }

    /**
     * Reads the cached POIs, then on the thread pool runs a blocking HTTP GET of menuUrl and
     * parses the body. It attaches the menus to the cached POI whose id equals poiId and re-caches
     * the whole list. The menus are returned even when no POI matches or the cache is empty.
     */
    fun downloadMenusTask(poiId: String?, menuUrl: String): Task<List<Menu>> {
        // Copied so that the cache read and the cache write below target the same venue even if
        // setVenueId runs in between.
        val venueId = this.venueId
        return mapsModuleCache.getCachedPoisTask(venueId)
                .continueWith(AsyncTask.THREAD_POOL_EXECUTOR, Continuation<List<Poi>, List<Menu>> { task ->

                    val pois = task.result

                    val response = FirebasePerfOkHttpClient.execute(SharedOkHttpClient.okHttpClient.newCall(Request.Builder().url(menuUrl).build()))
                    // The response is closed before failing, and its message becomes the exception
                    // text.
                    if (!response.isSuccessful) {
                        response.close()
                        throw Exception(response.message)
                    }
                    // A missing body gives the IllegalStateException; JSON shape errors surface as
                    // exceptions from parseMenus instead.
                    val menus = response.body?.string()
                            ?.let { parseMenus(it) } ?: throw IllegalStateException("Menus could not be parsed")
                    val menumap = HashMap<String, List<Menu>>()
                    menumap[menuUrl] = menus
                    if (pois != null) {
                        val poi = pois.firstOrNull { it.id == poiId}
                        poi?.menus = menus
                        // Passes -1 as the ttl, unlike downloadCategories, which takes the ttl
                        // from response headers.
                        mapsModuleCache.cachePois(
                                venueId,
                                pois,
                                -1
                        )
                    }
                   menus
                })
    }

    /**
     * Returns the cached pair when both cached lists look usable, otherwise fetches from the
     * service and falls back to the bundled asset file. With useCache false the service is always
     * called.
     */
    fun downloadCategories(mapDecision: MapDecision, useCache: Boolean = true): Task<CategoriesPoisPair> {
        Log.d(TAG, "_xxx_downloadCategories() ")
        val taskCompletionSource = TaskCompletionSource<CategoriesPoisPair>()
        // Copied once so that every cache and service call below uses the same venue.
        val venueId = this.venueId
        // Set before the reads so the cache works on the same venue as the request.
        mapsModuleCache.venueId = venueId
        val cachedPoisTask = mapsModuleCache.getCachedPoisTask(venueId)
        val cachedCategoriesTask = mapsModuleCache.getCachedCategoriesTask(venueId ?: "")
        // whenAllComplete succeeds even if a cache read failed; reading .result on a failed task
        // then throws, and the outer catch fails the returned task.
        val taskList = Tasks.whenAllComplete(cachedPoisTask, cachedCategoriesTask)

        taskList.continueWith(AsyncTask.THREAD_POOL_EXECUTOR, Continuation<List<Task<*>>, Any?> {
            try {
            val pois: List<Poi>? = cachedPoisTask.result
            val categories: List<Category>? = cachedCategoriesTask.result

            // Only the first element of each list is inspected. For example, a cached list whose
            // first POI has a null position forces a refetch even if the rest have positions.
            val poisHaveLatLng = pois != null && pois.isNotEmpty() && pois[0].position != null
            val categoriesHaveLatLng = categories != null && categories.isNotEmpty() && categories[0].pois != null && categories[0].pois!!.isNotEmpty() && categories[0].pois!![0].position != null

            // All three conditions are needed; with useCache false, a full cache is ignored.
            if (poisHaveLatLng && categoriesHaveLatLng && useCache) {
                taskCompletionSource.setResult(CategoriesPoisPair(categories, pois))
            } else {

                val poiList = ArrayList<Poi>()
                val categoryList = ArrayList<Category>()

                Log.d(TAG, "_xxx_downloadCategories: ")
                // venueId!! throws for a null venue, and the outer catch turns that into a failed
                // task.
                appWebService.getDisplayCategories(venueId!!, object : RequestDataCallback<UserInterfaceDisplayCategorization> {
                    override fun onSuccess(userInterfaceDisplayCategorization: UserInterfaceDisplayCategorization, headerData: Map<String, String>) {
                        try {
                            // POIs are parsed first because parseCategories resolves category POI
                            // ids against poiList.
                            poiList.addAll(parsePois(mapDecision, userInterfaceDisplayCategorization))
                            categoryList.addAll(parseCategories(userInterfaceDisplayCategorization, poiList))
                            // Both lists are cached with the same ttl taken from the response
                            // headers, before the result is published.
                            mapsModuleCache.cacheCategories(venueId, categoryList, CacheUtils.extractTtl(headerData))
                            mapsModuleCache.cachePois(venueId, poiList, CacheUtils.extractTtl(headerData))
                            val pair = CategoriesPoisPair(categoryList, poiList)
                            taskCompletionSource.setResult(pair)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            // poiList may already hold entries added before the throw. The offline
                            // loader replaces them with the asset POIs, and keeps them when the
                            // assets cannot be read.
                            val task = handleDownloadCategoriesFailure(mapDecision, poiList, categoryList)
                            // The fallback's outcome, success or failure, is forwarded to the
                            // single completion source.
                            task.addOnSuccessListener { pair -> taskCompletionSource.setResult(pair) }
                                    .addOnFailureListener { exception -> taskCompletionSource.setException(exception) }
                        }

                    }

                    // Nothing has been added to poiList or categoryList on this path, so if the
                    // assets also cannot be read the result is a pair of empty lists.
                    override fun onFailure(throwable: Throwable) {
                        // if the api fails we load in from the file that is local to the application
                        val task = handleDownloadCategoriesFailure(mapDecision, poiList, categoryList)
                        task.addOnSuccessListener { pair ->
                            taskCompletionSource.setResult(pair)
                        }.addOnFailureListener { taskCompletionSource.setException(it) }


                    }
                })
            }
            } catch (e: Exception) {
                // trySetException does not throw if the source was already completed, for example
                // by the cache-hit branch.
                taskCompletionSource.trySetException(e)
            }
            // The continuation's own value is ignored; callers observe only taskCompletionSource.
            null
        })

        return taskCompletionSource.getTask()
    }

    /**
     * Only IOException from reading the assets is handled here, by completing with the lists
     * passed in. Other exceptions, such as a null JSON document or a bad wait time inside
     * parsePois, propagate to the caller.
     */
    private fun handleDownloadCategoriesFailure(mapDecision: MapDecision, poiList: MutableList<Poi>,
                                                categories: List<Category>): Task<CategoriesPoisPair> {
        return try {
            downloadOffLineCategoriesPois(mapDecision, poiList)
        } catch (ioe: IOException) {
            Log.e(TAG, "onFailure: Couldn't open data files for the maps ", ioe)

            val taskCompletionSource = TaskCompletionSource<CategoriesPoisPair>()
            taskCompletionSource.setResult(CategoriesPoisPair(categories, poiList))
            taskCompletionSource.task

        }

    }


    /**
     * Runs synchronously and returns an already completed task. It tries the locale-specific asset
     * first and falls back to the English path when that file is missing. It empties and refills
     * the caller's poiList, so the list the caller holds ends up with the asset POIs. A missing
     * English file raises an IOException to the caller.
     */
    @Throws(IOException::class)
    private fun downloadOffLineCategoriesPois(mapDecision: MapDecision,
                                              poiList: MutableList<Poi>): Task<CategoriesPoisPair> {
        val taskCompletionSource = TaskCompletionSource<CategoriesPoisPair>()


        val lang = Locale.getDefault().language

        // Registers adapters for Date (RFC 3339, null-safe), Joda LocalDate and Detail, which the
        // asset JSON uses.
        val moshi = Moshi.Builder()
                .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                .add(LocalDate::class.java, LocalDateJsonAdapter())
                .add(Detail::class.java, DetailJsonAdapter())
                .build()

        try {

            val inputStream = context.assets.open(getDefaultCategoriesJson(lang))

            val source = inputStream.source().buffer()
            // source.use closes the stream even if parsing fails; a JSON null document makes !!
            // throw a NullPointerException rather than an IOException.
            val displayCategorization = source.use { moshi.adapter(UserInterfaceDisplayCategorization::class.java).fromJson(it) }!!
            poiList.clear()
            poiList.addAll(parsePois(mapDecision, displayCategorization))
            val categories = parseCategories(displayCategorization, poiList)
            taskCompletionSource.setResult(CategoriesPoisPair(categories, poiList))


        } catch (fnfe: FileNotFoundException) {
            // "en" selects the path without a language folder.
            val inputStream = context.assets.open(getDefaultCategoriesJson("en"))

            val source = inputStream.source().buffer()
            val displayCategorization = source.use { moshi.adapter(UserInterfaceDisplayCategorization::class.java).fromJson(it) }!!
            poiList.clear()
            poiList.addAll(parsePois(mapDecision, displayCategorization))
            val categories = parseCategories(displayCategorization, poiList)
            taskCompletionSource.setResult(CategoriesPoisPair(categories, poiList))
        }

        return taskCompletionSource.task

    }

    /**
     * Builds the top-level categories in input order and attaches child categories to their
     * parent. Each category's icon comes from density selection, then the parent's icon, then
     * DEFAULT_POI_ICON. Each POI's markerIcon is set to its category's icon, so a POI listed in
     * several categories keeps the icon of the last one processed. Child categories appear only
     * inside their parent's children.
     */
    internal fun parseCategories(displayCategorization: UserInterfaceDisplayCategorization?, poiInputList: List<Poi>): List<Category> {
        if (displayCategorization == null) {
            return ArrayList()
        }
        val locations = HashMap<String, Poi>(poiInputList.size)
        for (poi in poiInputList) {
            locations[poi.id] = poi
        }
        val categorySortArray = SparseArrayCompat<String>()
        val categoryMap = LinkedHashMap<String, Category>()
        val pParentMap = HashMap<String, ArrayList<Category>>()
        for (inCat in displayCategorization.categories) {
            // Categories with no POI ids are dropped entirely, and their children can then find no
            // parent.
            if (inCat.poi.isEmpty()) continue


            val outCat = Category()
            outCat.label = inCat.label
            outCat.id = inCat.id

            val isChild = inCat.parent.isNotEmpty()
            if (isChild) {
                outCat.parent = inCat.parent
            }

            val icon = Icon()
            if (inCat.icons.isNotEmpty()) {
                icon.id = selectImageUrl(inCat.icons)
            }
            // A child inherits its parent's icon only if the parent is top-level and appeared
            // earlier in the input; a parent listed later leaves the child with the default icon.
            if (icon.id == null) {
                if (isChild && categoryMap.containsKey(inCat.parent)) {
                    // The stored parent always has a non-null icon id because of the default
                    // below, so these !! calls hold.
                    icon.id = categoryMap[inCat.parent]!!.icon!!.id
                }
            }
            if (icon.id == null) {
                icon.id = DEFAULT_POI_ICON
            }

            // By this point icon.id is never null, so every category gets an icon and an icon
            // fetch.
            val iconUrl = icon.id
            if (iconUrl != null) {
                icon.contentDescription = ""
                outCat.icon = icon
                // Starts a background fetch that is not awaited; categories are returned before
                // any bitmap is saved.
                addIconBitmap(iconUrl)
            }


            val poiArray = ArrayList<Poi>()
            for (poi in inCat.poi) {
                // Ids with no parsed POI are skipped silently.
                val addPoi = locations[poi]
                if (addPoi != null) {
                    // The same Poi instance is shared with poiInputList, so the caller's POIs are
                    // modified too.
                    addPoi.markerIcon = icon
                    poiArray.add(addPoi)
                }
            }
            outCat.pois = poiArray

            if (isChild) {
                // Children are grouped by parent id and attached after the loop, so a child listed
                // before its parent still attaches.
                if (pParentMap.containsKey(inCat.parent)) {
                    pParentMap[inCat.parent]!!.add(outCat)
                } else {
                    val children = ArrayList<Category>()
                    children.add(outCat)

                    pParentMap[inCat.parent] = children
                }
            } else {

                categorySortArray.put(inCat.displayOrder, inCat.id)
                categoryMap[inCat.id] = outCat
            }
        }


        // Groups whose parent is not a kept top-level category are discarded, including
        // grandchildren whose parent is itself a child.
        for (parent in pParentMap.keys) {
            val pCategory = categoryMap[parent]
            if (pCategory != null) {
                pCategory.children = pParentMap[parent]
            }
        }

        // Only top-level categories are returned, in the insertion order of categoryMap, which
        // follows the input.
        val categories: MutableList<Category> = ArrayList()
        for ((_, value) in categoryMap) {
            categories.add(value)
        }

        return categories

    }

    /**
     * Converts each input POI into a Poi with a menu URL, a density-chosen image, copied tags, a
     * map position, a status and a synthetic status tag. Results are keyed by id, so a duplicate
     * id keeps the last entry and a null id becomes "". The returned list follows HashMap order,
     * not input order.
     */
    internal fun parsePois(mapDecision: MapDecision, displayCategorization: UserInterfaceDisplayCategorization?): List<Poi> {
        Log.d(TAG, "_xxx_parsePois: ")
        if (displayCategorization == null) {
            return ArrayList()
        }

        val locationMap = HashMap<String, Poi>()


        for (inputPoi in displayCategorization.poi) {


            var operationalStatus: String? = null
            var menuUrl: String? = null
            if (inputPoi.details != null) {
                for (detail in inputPoi.details!!) {
                    // Matches the id case-insensitively; if several "menu" details exist, the last
                    // one wins.
                    if (detail.id != null && detail.id!!.equals("menu", ignoreCase = true)) {
                        menuUrl = detail.description
                    }
                }
            }

            var image: Image? = null
            val inputImages = inputPoi.images
            if (inputImages != null) {
                image = Image()
                image.contentDescription = ""
                image.url = selectImageUrl(inputImages)
            }
            var sticker: Sticker? = null
            val inputSticker = inputPoi.sticker
            if (inputSticker != null) {
                // A sticker replaces any image chosen above with the sticker's own image; with no
                // sticker images the URL is null.
                sticker = Sticker()
                image  = Image()
                image.contentDescription = ""
                image.url = inputSticker.images?.let { selectImageUrl(it) }
            }
            val tags: MutableList<Tag> = ArrayList()
            if (inputPoi.tags != null) {
                for (temp in inputPoi.tags!!) {

                    val tag = Tag()
                    tag.label = temp.label
                    tag.valueLabel = temp.valueLabel
                    tag.value = temp.value
                    tag.uiVisible = temp.isUiVisible
                    tag.displayOrder = temp.displayOrder
                    if (temp.action != null) {
                        val action = Action()
                        action.module = temp.action!!.module
                        action.options = temp.action!!.options
                        tag.action = action
                    }
                    if (temp.icons != null) {
                        val tempIcon = Icon()
                        tempIcon.id = selectImageUrl(temp.icons!!)
                        tempIcon.contentDescription = ""
                        tag.icon = tempIcon
                    }
                    // Gives every copied tag a non-null icon, empty when the input has none.
                    if (tag.icon == null) tag.icon = Icon()
                    tags.add(tag)
                }
            }

            var position: Position? = null
            val poiResultLocation = inputPoi.location
            if (poiResultLocation != null) {
                // Blocks the calling thread until the session returns a position, once for each
                // POI that has a location.
                position = runBlocking {
                    mapSessionImpl.getMapPositionTask(mapDecision,
                            poiResultLocation.lat,
                            poiResultLocation.lon)
                }
            }


            var poiStatus: Status? = null
            var inputStatus: POICurrentStatus? = null
            var statusTag: Tag? = null
            if (inputPoi.status != null) {
                poiStatus = Status()
                inputStatus = inputPoi.status

                val TmpTime = inputStatus!!.waitTime
                var waitTimeInMin = -1
                // Null or empty gives -1. A non-numeric value throws NumberFormatException, which
                // in downloadCategories leads to the offline fallback.
                if (TmpTime != null && !TextUtils.isEmpty(TmpTime)) {
                    waitTimeInMin = Integer.parseInt(TmpTime)
                }
                poiStatus.waitTime = waitTimeInMin
                poiStatus.lastChanged = inputStatus.lastChanged
                operationalStatus = inputStatus.operationalStatus

            }
            // Only OPEN, CLOSED and DOWN add a status tag, and each of them uses
            // WAIT_TIME_DISPLAY_ORDER.
            when (Poi.getOperationalStatusEnum(operationalStatus)) {
                Poi.OperationalStatus.OPEN -> {
                    statusTag = Tag()
                    statusTag.label = context.getString(R.string.wait_time)
                    statusTag .displayOrder = WAIT_TIME_DISPLAY_ORDER
                    if (poiStatus == null) {
                        // OPEN is only accepted together with a status object, because the wait
                        // time is read from it.
                        throw IllegalStateException("Can not have OPEN status with a null status")
                    }
                    // Worked cases: 45 gives "45" plus min_label; 125 gives 2 hours and 5 minutes
                    // using short_hour and short_min; 60 gives 1 hour and 0 minutes; 0 gives "0"
                    // plus min_label; -1, meaning no wait time, gives the open text.
                    if (1 > poiStatus.waitTime || 59 < poiStatus.waitTime) {
                        if (poiStatus.waitTime >= 60) {
                            val calculatedHrs = poiStatus.waitTime / 60
                            val calculatedMin = poiStatus.waitTime % 60
                            statusTag.valueLabel = calculatedHrs.toString() + context.getString(R.string.short_hour) + calculatedMin.toString() + context.getString(R.string.short_min)
                        } else if (poiStatus.waitTime == 0) {
                            statusTag.label = context.getString(R.string.wait_time)
                            statusTag.valueLabel = poiStatus.waitTime.toString() + context.getString(R.string.min_label)
                        } else {
                            statusTag.label = context.getString(R.string.wait_time)
                            statusTag.displayOrder = WAIT_TIME_DISPLAY_ORDER
                            statusTag.valueLabel = context.getString(R.string.open)
                        }
                    } else {
                        statusTag.valueLabel = poiStatus.waitTime.toString() + context.getString(R.string.min_label)
                    }
                    statusTag.uiVisible = true
                }
                Poi.OperationalStatus.CLOSED -> {
                    statusTag = Tag()
                    statusTag.label = context.getString(R.string.sorry)
                    statusTag.displayOrder = WAIT_TIME_DISPLAY_ORDER
                    statusTag.valueLabel = context.getString(R.string.closed)
                    statusTag.uiVisible = true
                }
                Poi.OperationalStatus.DOWN -> {
                    statusTag = Tag()

                    statusTag.label = context.getString(R.string.sorry)
                    statusTag.displayOrder = WAIT_TIME_DISPLAY_ORDER
                    statusTag.valueLabel = context.getString(R.string.down)
                    statusTag.uiVisible = true
                }
                Poi.OperationalStatus.NONE -> {
                }
            }

            // contains relies on Tag equality, so the tag is skipped when an equal tag already
            // came from the input.
            if (statusTag != null && !tags.contains(statusTag)) {
                tags.add(statusTag)
            }

            // Null details become an empty list.
            val details =  inputPoi.details ?: emptyList()

            val outPoi = Poi(
                    id = inputPoi.id?:"",
                    name = inputPoi.label,
                    label = inputPoi.label,
                    description = inputPoi.description,
                    layoutType = inputPoi.layoutType,
                    image = image?: Image(),
                    tags = tags,
                    position = position,
                    location = poiResultLocation,
                    menuUrl = menuUrl,
                    type = inputPoi.type,
                    details = details,
                    sticker = sticker,
                    status = poiStatus,
                    operationalStatus = operationalStatus


                    )



            // A later POI with the same id replaces the earlier one.
            locationMap[inputPoi.id?:""] = outPoi
        }

        return ArrayList(locationMap.values)
    }

    /**
     * Builds status-only Poi objects for merging: entries without a status are skipped. The rest
     * carry just the id, operationalStatus and a Status. For example, a wait time of "15" gives
     * 15, while "" or "abc" gives -1, with the bad value logged.
     */
    private fun parsePoiStatus(pointOfInterestResults: List<PointOfInterestResult>): List<Poi> {
        val locations = ArrayList<Poi>()
        for (poiResult in pointOfInterestResults) {
            val status = poiResult.status
            if (status != null) {
                val poi = Status()
                poi.waitTime = if (TextUtils.isEmpty(status.waitTime)) {
                    -1
                } else try {
                    Integer.parseInt(status.waitTime)
                } catch (e: NumberFormatException) {
                    Log.e(TAG, "parsePoiStatus: wait time is Not an int", e)
                    -1
                }

                poi.lastChanged = status.lastChanged
                val location = Poi(poiResult.id ?: "", operationalStatus = status.operationalStatus).apply{
                    this.status= poi
                }
                locations.add(location)
            }
        }
        return locations
    }


    /**
     * Expects a JSON array of menus shaped as {intro:{title}, sections:[[{title, sections:[{price,
     * description, title}]}]]}. Only the first element of each inner sections array is read. Any
     * missing field or wrong type throws, and nothing partial is returned.
     */
    @Throws(Exception::class)
    internal fun parseMenus(jsonString: String): List<Menu> {
        val menus = ArrayList<Menu>()
        val obj = JsonParser().parse(jsonString)
        val menuArray = obj.asJsonArray
        for (i in 0 until menuArray.size()) {
            val menuJsonObj = menuArray[i].asJsonObject

            val menu = Menu()

            val introObj = menuJsonObj.get("intro")
            menu.title = introObj.asJsonObject.get("title").asString

            val productSelections = ArrayList<ProductSelection>()
            val selectionsArray = menuJsonObj.get("sections").asJsonArray
            for (j in 0 until selectionsArray.size()) {
                val productSelection = ProductSelection()
                val selectionsArrayObj = selectionsArray.get(j).asJsonArray[0].asJsonObject
                productSelection.title = selectionsArrayObj.get("title").asString
                val productsArray = selectionsArrayObj.get("sections").asJsonArray
                val products = ArrayList<Product>()
                for (k in 0 until productsArray.size()) {
                    val product = Product()
                    val ketchupObj = productsArray.get(k).asJsonObject
                    product.price = ketchupObj.get("price").asString
                    product.description = ketchupObj.get("description").asString
                    product.title = ketchupObj.get("title").asString
                    products.add(product)
                }
                productSelection.products = products
                productSelections.add(productSelection)
            }
            menu.productSelections = productSelections
            menus.add(menu)
        }
        return menus
    }

    /**
     * Runs a blocking download on the thread pool into cacheDir/fileName, replacing any file with
     * that name, and returns the file's URI. A non-success response fails the task with a
     * NetworkErrorException that describes the request.
     */
    fun downloadMapImage(url: String, fileName: String): Task<URI> {
        return Tasks.call(AsyncTask.THREAD_POOL_EXECUTOR, Callable<URI> {
            val client = SharedOkHttpClient.okHttpClient
            val request = Request.Builder().url(url).build()
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            if (!response.isSuccessful) {
                response.close()
                throw NetworkErrorException(request.toString())
            }
            val imageFile = File(context.cacheDir, fileName)
            val source = response.body!!.source()
            val sink = imageFile.sink()
            // Both ends are closed even if the copy throws; closing the source also releases the
            // response body.
            try {
                source.readAll(sink)
            } finally {
                source.close()
                sink.close()
            }

            return@Callable imageFile.toURI()
        })
    }

    /**
     * Picks the image whose resolution matches the device bucket. If none matches, it searches
     * upward to higher densities first, then downward. For example, on an XHDPI device with only
     * MDPI and XXXHDPI images it returns XXXHDPI, and with only MDPI it returns MDPI. Unknown
     * resolution names are never chosen, and an empty list gives null.
     */
    private fun selectImageUrl(imageList: List<Image>): String? {
        var imageUrl: String? = null
        val imageResolutions = LinkedList<String>()
        imageResolutions.add("MDPI")
        imageResolutions.add("HDPI")
        imageResolutions.add("XHDPI")
        imageResolutions.add("XXHDPI")
        imageResolutions.add("XXXHDPI")
        val imageMap = HashMap<String, String>()
        for (image in imageList) {
            val resolution = image.resolution
            val src = image.src
            if (resolution != null && src != null) {
                // If two images share a resolution, the later one wins.
                imageMap[resolution] = src
            }
        }

        val deviceDensity = density
        // The density getter only returns names in this list, so the index is never -1; the
        // downward loop indexes the list directly and depends on that.
        val density = imageResolutions.indexOf(deviceDensity)

        var iter = density
        while (imageUrl == null && iter < imageResolutions.size) {
            if (imageMap.containsKey(imageResolutions[iter])) {
                imageUrl = imageMap[imageResolutions[iter]]
            }
            iter++
        }

        iter = density
        while (imageUrl == null && iter >= 0) {
            if (imageMap.containsKey(imageResolutions[iter])) {
                imageUrl = imageMap[imageResolutions[iter]]
            }
            iter--
        }

        return imageUrl
    }

    /**
     * Launches fire-and-forget work on GlobalScope's IO dispatcher. If no bitmap is saved under
     * iconUrl yet, it downloads and decodes one and saves it under that key. Paths beginning with
     * "/" are expanded through ImageUtils.getFullThumborURL. Any failure is only logged with the
     * URL and does not reach the caller.
     */
    private fun addIconBitmap(iconUrl: String) {

        GlobalScope.launch(Dispatchers.IO) {

            try {
                val load = ImageSaverUtil.loadImageBitmap(context, iconUrl)
                if (load == null) {
                    val connection: URLConnection
                    val url: URL

                    url = if (iconUrl.startsWith("/")) {
                        URL(ImageUtils.getFullThumborURL(iconUrl))
                    } else {
                        URL(iconUrl)
                    }

                    connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
                    val bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }
                    ImageSaverUtil.saveImageBitmap(context, bitmap, iconUrl)
                }
            } catch (t: Throwable) {
                Log.e(TAG, "Error saving Bitmap = " + iconUrl)
            }
        }
    }

    companion object {

        private const val TAG = "MapsDownloadManager"
        /**
         * Used as the icon id when a category has no usable icon of its own or from its parent.
         */
        private const val DEFAULT_POI_ICON = "ic_marker_alt_24"
        /**
         * A string value, given to every status tag created in parsePois.
         */
        private const val WAIT_TIME_DISPLAY_ORDER = "0"
    }
}
