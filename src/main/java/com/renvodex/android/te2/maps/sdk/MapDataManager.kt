/*
 * Loads walking-path map metadata and map payloads for a venue, either from a remote service
 * through TE2MapInfoClient or from JSON files in the app's assets, and hands out cached
 * MapSessionImpl objects keyed by map identifier. Sessions are built through a MapManagerFactory
 * that is given this manager. Most lookups first find the venue's default map, which is the list
 * entry flagged default. They then take its active version from MapDataUtils and fetch the payload
 * for that map and version. A version of -1 means the default map's active version is used, and
 * the remote and asset paths mirror each other method for method.
 */
package com.renvodex.android.te2.maps.sdk

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.renvodex.android.te2.maps.MapsModule
import com.renvodex.android.te2.maps.sdk.model.DefaultMapInfo
import com.renvodex.android.te2.maps.sdk.model.MapData
import com.renvodex.android.te2.maps.sdk.model.MapDataPayload
import com.renvodex.android.te2.maps.sdk.model.Te2MapInfo
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

/**
 * Acts as a coroutine scope whose coroutines run on Dispatchers.Default under one Job owned by
 * this instance.
 */
class MapDataManager(
    sdkConfig: SDKConfig,
    context: Context,
    private val mapsModule: MapsModule
) : CoroutineScope {



    companion object {
        private const val TAG = "MapDataManager"
        /**
         * Marks that no explicit version was given: identifiers carrying it get their version from
         * the venue's default map at load time, and getMapSession does not offer such sessions for
         * reuse.
         */
        private const val DEFAULT_MAP_VERSION = -1
        /**
         * Asset path of a venue's map list; venueId "v1" gives
         * maps/json/walking_path/v1_mapVersion.json.
         */
        private fun getLocalAllMapsUrl(venueId: String): String = String.format("maps/json/walking_path/%s_mapVersion.json", venueId)
        /**
         * Asset path of one map payload; venueId "v1", mapId "m2" and mapVersion "3" give
         * maps/json/walking_path/v1_m2_3_mapInfo.json.
         */
        internal fun getLocalMapDataUrl(venueId: String, mapId: String, mapVersion: String): String {
            Log.d(TAG, "_xxx_" + String.format("maps/json/walking_path/%s_%s_%s_mapInfo.json", venueId, mapId, mapVersion))
            return String.format("maps/json/walking_path/%s_%s_%s_mapInfo.json", venueId, mapId, mapVersion)
        }
    }

    private val job: CompletableJob = Job()

    /**
     * Because job is a plain Job rather than a supervisor, one failing child coroutine cancels the
     * job and with it every other coroutine started in this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    /**
     * Set once in init; buildMapSession passes the factory it holds to each new session.
     */
    private val mapManagerFactory = AtomicReference<MapManagerFactory>()

    /**
     * Entries are added only inside the synchronized getMapSession.
     */
    private val mapSessions = ConcurrentHashMap<MapIdentifier, MapSessionImpl>()

    private val serverConfig: ServerConfig = sdkConfig.serverConfig
    /**
     * Built from the server config and the app id; every remote lookup goes through its
     * mapInfoService.
     */
    private val tE2MapInfoClient = TE2MapInfoClient(serverConfig, sdkConfig.appConfig.appId)

    /**
     * Gson needs a TypeToken to keep the List element type, which erasure would otherwise drop,
     * when parsing the asset list.
     */
    private val mapListType: Type = object : TypeToken<List<Te2MapInfo>>() {}.type

    /**
     * Runs after the property initializers declared above it, so the factory receives this manager
     * with its job, session map and client already set.
     */
    init {
        mapManagerFactory.set(MapManagerFactory(this, context))
    }

    /**
     * Version defaults to -1, and JvmOverloads also gives Java callers getMapSession(venueId) and
     * getMapSession(venueId, mapId).
     */
    @JvmOverloads
    fun getMapSession(venueId: String, mapId: String? = null): MapSessionImpl = getMapSession(venueId, mapId, DEFAULT_MAP_VERSION)

    /**
     * Synchronized so that looking up and inserting happen as one step, and two threads asking for
     * the same key get one session. Example: with a stored key (venue A, m1, 5), a call for (A,
     * m2, -1) or (A, m3, 7) returns the m1 version 5 session, because the requested mapId and
     * version are ignored once such a key is found.
     */
    @Synchronized
    fun getMapSession(venueId: String, mapId: String?, version: Int): MapSessionImpl {
        // Reuse an existing session for this venue that was opened with an explicit version
        val actualIdentifier = mapSessions.keys.find { it.venueId == venueId && it.version != DEFAULT_MAP_VERSION }
            ?: MapIdentifier(venueId, mapId, version)
        // Without an explicit-version key for the venue, the new identifier is looked up by
        // MapIdentifier equality, and a session is built only when none matches.
        var mapSession = mapSessions[actualIdentifier]
        if (mapSession == null) {
            mapSession = buildMapSession(actualIdentifier)
            mapSessions[actualIdentifier] = mapSession
        }
        return mapSession
    }

    /**
     * Builds the session from the factory and the shared mapsModule but does not store it;
     * getMapSession does that.
     */
    private fun buildMapSession(mapIdentifier: MapIdentifier): MapSessionImpl {
        val rtProvider = mapManagerFactory.get()
        return MapSessionImpl(rtProvider, mapIdentifier, mapsModule)
    }

    /**
     * Has three cases: no mapId loads the default map's payload, a mapId with version -1 loads
     * that mapId at the default map's active version, and any other version loads exactly that
     * version. A failed payload fetch gives null, but an error while listing the venue's maps
     * reaches the caller.
     */
    internal suspend fun getMapDataPayloadFor(identifier: MapIdentifier): MapDataPayload? {
        val mapDataPayload: MapDataPayload? = if (identifier.mapId == null) {
            getDefaultMapDataPayload(identifier.venueId)
        } else {
            if (identifier.version == DEFAULT_MAP_VERSION) {
                getDefaultMapDataPayload(identifier.venueId, identifier.mapId)
            } else {
                Log.d(TAG, "_xxx_getMapDataPayloadFor: There is map from config")
                getMapDataPayload(identifier.venueId, identifier.mapId, identifier.version.toString())
            }
        }
        return mapDataPayload
    }

    /**
     * Turns any exception from the remote lookup into null, so null means either an error or a
     * venue without a default map.
     */
    internal suspend fun getMapInfoPayloadFor(venueId: String): DefaultMapInfo? {
       return try{
            getDefaultMapDataInfo(venueId)
      }catch (e: Exception){
           e.printStackTrace()
          null
      }
    }

    /**
     * Has no catch, unlike the remote variant: a missing asset gives null, but a non-IO error such
     * as malformed JSON reaches the caller.
     */
    internal suspend fun getLocalMapInfoPayloadFor(venueId: String, context: Context): DefaultMapInfo? {
        return getLocalDefaultMapDataInfo(venueId, context)
    }

    /**
     * Uses the same three-case dispatch as getMapDataPayloadFor but reads from assets.
     */
    internal suspend fun getLocalMapDataPayloadFor(identifier: MapIdentifier, context: Context): MapDataPayload? {
        val mapDataPayload: MapDataPayload? = if (identifier.mapId == null) {
            getLocalDefaultMapDataPayload(identifier.venueId, context)
        } else {
            if (identifier.version == DEFAULT_MAP_VERSION) {
                getLocalDefaultMapDataPayload(identifier.venueId, identifier.mapId, context)
            } else {
                getLocalMapDataPayload(identifier.venueId, identifier.mapId, identifier.version.toString(), context)
            }
        }
        return mapDataPayload
    }

    private suspend fun getMapDataPayload(
        venueId: String,
        mapId: String,
        version: String
    ): MapDataPayload? {
        Log.d(TAG, "getMapDataPayload: $venueId $mapId $version")
        return getMapDataPayloadItem(venueId, mapId, version).also {
            Log.d(TAG, "_xxx_getMapDataPayload: call: ")
        }
    }

    /**
     * Pairs the default map's mapId with the active version derived by MapDataUtils, and gives
     * null when no list entry is flagged default.
     */
    private suspend fun getDefaultMapDataInfo(venueId: String): DefaultMapInfo? {
        val currentMap = getDefaultMap(venueId)
        val defMapInfo: DefaultMapInfo? = if (currentMap != null) {
            val activeMapVersion = MapDataUtils.getActiveMapVersion(currentMap)
            DefaultMapInfo().apply {
                mapId = currentMap.mapId
                mapVersion = activeMapVersion
            }
        } else{
            null
        }
        return defMapInfo
    }

    private suspend fun getLocalDefaultMapDataInfo(venueId: String, context: Context ): DefaultMapInfo? {
        val currentMap = getLocalDefaultMapObservableCopy(venueId, context)
        return if (currentMap != null) {
            val activeMapVersion = MapDataUtils.getActiveMapVersion(currentMap)
            DefaultMapInfo().apply {
                mapId = currentMap.mapId
                mapVersion = activeMapVersion
            }
        } else{
            null
        }
    }



    private suspend fun getLocalMapDataPayload(
        venueId: String,
        mapId: String,
        version: String,
        context: Context
    ): MapDataPayload? {
        return getLocalMapDataPayloadItem(venueId, mapId, version, context)
    }

    /**
     * The version comes from the venue's default map even when mapId names another map, so the
     * request is for mapId at the default map's active version.
     */
    private suspend fun getDefaultMapDataPayload(
        venueId: String,
        mapId: String
    ): MapDataPayload? {
        val currentMap = getDefaultMap(venueId) ?: return null
        Log.d(TAG, "_xxx_getDefaultMapDataPayload: call: ")
        val activeMapVersion = MapDataUtils.getActiveMapVersion(currentMap)
        return getMapDataPayload(venueId, mapId, activeMapVersion)
    }

    private suspend fun getLocalDefaultMapDataPayload(
        venueId: String,
        mapId: String,
        context: Context
    ): MapDataPayload? {
        val currentMap = getLocalDefaultMapObservableCopy(venueId, context) ?: return null
        val activeMapVersion = MapDataUtils.getActiveMapVersion(currentMap)
        return getLocalMapDataPayload(venueId, mapId, activeMapVersion, context)
    }


    /**
     * Takes both the mapId and the active version from the default map.
     */
    private suspend fun getDefaultMapDataPayload(venueId: String): MapDataPayload? {
        val currentMap = getDefaultMap(venueId) ?: return null
        Log.d(TAG, "_xxx_getDefaultMapDataPayload: call: ")
        val mapId = currentMap.mapId
        val activeMapVersion = MapDataUtils.getActiveMapVersion(currentMap)
        return getMapDataPayload(venueId, mapId, activeMapVersion)
    }

    private suspend fun getLocalDefaultMapDataPayload(venueId: String, context: Context): MapDataPayload? {
        val currentMap = getLocalDefaultMapObservableCopy(venueId, context) ?: return null
        val mapId = currentMap.mapId
        val activeMapVersion = MapDataUtils.getActiveMapVersion(currentMap)
        return getLocalMapDataPayload(venueId, mapId, activeMapVersion, context)
    }

    /**
     * Only the first entry flagged default counts; an empty list or one without a default gives
     * null.
     */
    private suspend fun getDefaultMap(venueId: String): Te2MapInfo? {
        val mapInfoList = getMapInfoList(venueId)
        return mapInfoList.firstOrNull { it.default }
    }

    /**
     * Null when the asset list is missing or unreadable or has no default entry.
     */
    private suspend fun getLocalDefaultMapObservableCopy(venueId: String, context: Context): Te2MapInfo? {
        return getLocalMapInfoList(venueId, context)?.find { it.default }
    }

    /**
     * Map info always comes from the remote service, even when getMapFromApp is true; only the
     * payload source switches to assets. Exceptions from the remote map list are not caught here.
     */
    suspend fun getDefaultMapData(getMapFromApp: Boolean, context: Context, venueId: String): MapData? {
        val currentMap = getDefaultMap(venueId)
        val activeMapVersion = if(currentMap != null) MapDataUtils.getActiveMapVersion(currentMap) else null
        val mapId = currentMap?.mapId

        return notifyMapDataCallback(getMapFromApp, context, venueId, mapId, currentMap, activeMapVersion)

    }

    /**
     * Every exception, including malformed asset JSON, is caught and becomes null.
     */
    suspend fun getLocalDefaultMapData(venueId: String, context: Context): MapData? {
        return try {
            val currentMap = getLocalDefaultMapObservableCopy(venueId, context) ?: return null
            val activeMapVersion = MapDataUtils.getActiveMapVersion(currentMap)
            notifyLocalMapDataCallback(venueId, currentMap.mapId, currentMap, activeMapVersion, context,)
        } catch (e: Exception){
            e.printStackTrace()
            null
        }
    }




    /**
     * Returns null at once when no default map was found. Otherwise the outcome goes through a
     * TaskCompletionSource, so a missing payload or a failure makes the final await throw a
     * RuntimeException rather than return null. Only a found asset payload skips the task.
     */
    private suspend fun notifyMapDataCallback(
        getMapFromApp: Boolean,
        context: Context,
        venueId: String,
        mapId: String?,
        currentMap: Te2MapInfo?,
        activeMapVersion: String?
    ): MapData? {
        Log.d(TAG, "_xxx_notifyMapDataCallback: getMapFromApp = ${getMapFromApp}")
        val taskCompletionSource = TaskCompletionSource<MapData>()
        if (mapId == null || activeMapVersion == null || currentMap == null){
            return null
        }
        if (!getMapFromApp) {
            try {
                val mapDataPayload = getMapDataPayloadItem(venueId, mapId, activeMapVersion)
                if (mapDataPayload != null) {
                    taskCompletionSource.setResult(MapDataUtils.buildMapData(currentMap, mapDataPayload))
                } else {
                    // A null remote payload is reported as a failure, and getMapDataPayloadItem
                    // also returns null when the service throws.
                    taskCompletionSource.setException(RuntimeException(Exception()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                taskCompletionSource.setException(RuntimeException(e))
            }
        } else {
            try {
                val mapDataPayload = getLocalMapDataPayloadItem(venueId, mapId, activeMapVersion, context)
                if (mapDataPayload != null) {
                    // Returns the built data directly, bypassing the task.
                    return MapDataUtils.buildMapData(currentMap, mapDataPayload)
                } else {
                    taskCompletionSource.setException(RuntimeException(Exception()))
                }
            } catch (e: Exception){
                // Builds a new Throwable from only the message and cause of e, so e itself is not
                // in the chain of the thrown exception.
                taskCompletionSource.setException(RuntimeException(Throwable(e.message, e.cause)))
            }
        }
        // The task is already complete on every path that reaches here, so await either returns
        // the MapData or throws the stored exception.
        return taskCompletionSource.task.await()
    }

    /**
     * Null when the payload asset is missing or unreadable; malformed JSON propagates.
     */
    private suspend fun notifyLocalMapDataCallback(
        venueId: String,
        mapId: String,
        mapInfo: Te2MapInfo,
        mapVersion: String,
        context: Context
    ): MapData? {
        val dataPayload = getLocalMapDataPayloadItem(venueId, mapId, mapVersion, context)   ?: return null
        return MapDataUtils.buildMapData(mapInfo, dataPayload)
    }

    /**
     * Errors from the remote service are not caught here, and callers differ in whether they catch
     * them.
     */
    internal suspend fun getMapInfoList(venueId: String): List<Te2MapInfo> {
        return tE2MapInfoClient.mapInfoService.getMapInfoList(venueId)
    }

    /**
     * Null when the asset cannot be opened or read, and a missing file shows up as an IOException
     * from assets.open. Parse errors that are not IOExceptions propagate after the finally block
     * closes the reader.
     */
    internal suspend fun getLocalMapInfoList(venueId: String, context: Context): List<Te2MapInfo>? {
        // Declared before the try so the catch and finally blocks can reach it.
        var reader: InputStreamReader? = null
        return withContext(Dispatchers.IO) {
            try {
                reader = InputStreamReader(context.assets.open(getLocalAllMapsUrl(venueId)))
                val gson = GsonBuilder().create()
                // The reader is closed here after a successful parse; a parse exception skips this
                // close and the catch block, and the finally block closes it.
                return@withContext gson.fromJson<List<Te2MapInfo>>(reader, mapListType).also {
                    reader?.close()
                }
            } catch (e: IOException) {
                // reader is still null if assets.open itself threw, and then there is nothing to
                // close.
                reader?.let {
                        try {
                            it.close()
                        } catch (e: IOException) {
                            Log.e(TAG, "getLocalMapInfoList: ", e)
                        }
                }
                return@withContext null
            } finally {
                try {
                    reader?.close()
                } catch (e: IOException) {
                    Log.e(TAG, "getLocalMapInfoList: ", e)
                }
            }
        }
    }

    /**
     * Any exception from the service is printed and becomes null, so callers cannot tell a failure
     * from an absent payload.
     */
    internal suspend fun getMapDataPayloadItem(
        venueId: String,
        mapId: String,
        mapVersion: String
    ): MapDataPayload? {
       return try {
            tE2MapInfoClient.mapInfoService.getMapDataPayloadItem(venueId, mapId, mapVersion)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Uses the same open, parse and close pattern as getLocalMapInfoList, for a single payload
     * file named by getLocalMapDataUrl.
     */
    internal suspend fun getLocalMapDataPayloadItem(
        venueId: String,
        mapId: String,
        mapVersion: String,
        context: Context
    ): MapDataPayload? {
        var reader: InputStreamReader? = null
        return withContext(Dispatchers.IO) {
            try {
                reader = InputStreamReader(context.assets.open(getLocalMapDataUrl(venueId, mapId, mapVersion)))
                val gson = GsonBuilder().create()
                // A plain Class is enough here because MapDataPayload is not generic.
                return@withContext gson.fromJson<MapDataPayload>(reader, MapDataPayload::class.java).also {
                    reader?.close()
                }
            } catch (e: IOException) {
                reader?.let {
                    try {
                        it.close()
                    } catch (e: IOException) {
                        Log.e(TAG, "getLocalMapDataPayloadItem: ", e)

                    }
                }
                return@withContext null
            } finally {
                try {
                    reader?.close()
                } catch (e: IOException) {
                    Log.e(TAG, "getLocalMapDataPayloadItem: ", e)
                }
            }
        }
    }

}
