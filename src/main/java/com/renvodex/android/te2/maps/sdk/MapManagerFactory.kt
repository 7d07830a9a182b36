/*
 * Caches MapManager instances per MapIdentifier, building each one from a MapDataPayload supplied
 * by MapDataManager. getMapManager tries the remote payload first and falls back to the local
 * payload if any exception is thrown, while getLocalMapManager reads only the local payload. Both
 * store their result in one shared map, so a later call for the same identifier returns that
 * manager whichever source built it. Map info requests skip this cache, and
 * retrieveMapInfoManagerTask turns a suspend call into a Task.
 */
package com.renvodex.android.te2.maps.sdk

import android.content.Context
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.renvodex.android.te2.maps.sdk.model.DefaultMapInfo
import com.renvodex.android.te2.maps.sdk.model.MapDataPayload

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A simple factory class for MapManager instances.
 * This class holds the built map managers in memory, keyed by their map identifier.
 */
class MapManagerFactory(
    private val mapDataManager: MapDataManager,
    private val context: Context
) {
    private val mapManagerTasks = ConcurrentHashMap<MapIdentifier, MapManager>()

    internal suspend fun getMapManager(identifier: MapIdentifier): MapManager? {
        // A null result is not stored, so the next call for that identifier tries the build again.
        return mapManagerTasks[identifier] ?: getNewMapManager(identifier)?.apply {
            mapManagerTasks[identifier] = this
        }
    }

    /**
     * The local fallback runs only when the remote path throws; a remote null payload is returned
     * as null without reading local data.
     */
    private suspend fun getNewMapManager(identifier: MapIdentifier): MapManager? {
        return try {
            retrieveMapManager(identifier).apply {
                Log.d(TAG, "_xxx_getMapManager: There is internet")
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.d(TAG, "_xxx_getMapManager: There is no internet")

            retrieveLocalMapManager(identifier)
        }
    }

    internal suspend fun getLocalMapManager(identifier: MapIdentifier): MapManager? {
        return (mapManagerTasks[identifier] ?: retrieveLocalMapManager(identifier))?.also { mapManagerTask ->
            mapManagerTasks[identifier] = mapManagerTask
        }
    }

    private suspend fun retrieveMapManager(identifier: MapIdentifier): MapManager? {
        Log.d(TAG, "_xxx_retrieveMapManager: ")
        return mapDataManager.getMapDataPayloadFor(identifier)?.run {
            buildMapManager(this)
        }
    }

    fun retrieveMapInfoManagerTask(venueId: String): Task<DefaultMapInfo> {
        val tcs = TaskCompletionSource<DefaultMapInfo>()

        // The task finishes once, with either the payload or the exception, so callers waiting on
        // it are never left pending.
        GlobalScope.launch {
            try {
                val payload = mapDataManager.getMapInfoPayloadFor(venueId)
                tcs.setResult(payload)
            } catch (exception: Exception) {
                tcs.setException(exception)
            }
        }

        return tcs.task
    }

    internal suspend fun retrieveLocalMapInfoManager(venueId: String, context: Context): DefaultMapInfo? {
        return mapDataManager.getLocalMapInfoPayloadFor(venueId, context)
    }

    private suspend fun retrieveLocalMapManager(identifier: MapIdentifier): MapManager? {
        return mapDataManager.getLocalMapDataPayloadFor(identifier, context)?.run {
            buildMapManager(this)
        }
    }

    /**
     * The position markers come from the payload's local linear transform strategy parameters.
     */
    private fun buildMapManager(mapData: MapDataPayload): MapManager {
        val positionMarkers = mapData.localLinearTransformStrategy.params.positionMarkers
        return MapManager(mapData.mapGrid, positionMarkers, mapData.stepsPerMin)
    }

    companion object {
        private const val TAG = "MapManagerFactory"
    }
}
