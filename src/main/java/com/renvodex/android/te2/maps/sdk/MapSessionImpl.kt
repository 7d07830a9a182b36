package com.renvodex.android.te2.maps.sdk

import android.content.Context
import android.os.AsyncTask
import android.util.Log

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renvodex.android.te2.maps.MapsModule
import com.renvodex.android.te2.maps.sdk.exception.CannotReachDestinationException
import com.renvodex.te2.core.coroutine.awaitNonNull
import com.renvodex.te2.core.coroutine.toTask
import com.renvodex.te2.core.model.Position

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MapSessionImpl(val mapManagerFactory: MapManagerFactory,
                     private val mapIdentifier: MapIdentifier,
                     private val mapsModule: MapsModule) {

    private var mMapDecision: MapDecision? = null
    private var isDataFromNetwork: Boolean = false

    fun getMapDecision(context: Context): Task<MapDecision> {
        Log.d(TAG, "_xxx_getMapInfo: ")
        // Throws if no venue is selected, before any network or local lookup starts.
        val currentVenueId = mapsModule.mapsDataProvider.currentVenueId!!
        var isNetwork = false
        return (if (NetworkUtils.isConnected(context)) {
            isNetwork = true
            mapManagerFactory.retrieveMapInfoManagerTask(currentVenueId)
        } else {
            GlobalScope.async { mapManagerFactory.retrieveLocalMapInfoManager(currentVenueId, context) }.toTask()
        }).continueWith {
            val mapInfo = it.result
            // Records which source produced the info, because the continuation runs after the
            // branch has been chosen.
            isDataFromNetwork = isNetwork
            // Online, the venue comes from the data provider; offline, it falls back to this
            // session's identifier. The version defaults to 0 when map info or its version is
            // missing.
            MapIdentifier((if (isNetwork) currentVenueId else mapIdentifier.venueId)!!,
                mapInfo?.mapId,
                mapInfo?.mapVersion?.toInt() ?: 0)
        }.continueWith {
            // Every resolved decision is cached in mMapDecision, replacing any earlier one.
            it.result!!.let { serverIdentifier ->
                Log.d(TAG, "_xxx_getMapInfo: onSuccess")
                return@continueWith MapDecision(mapIdentifier, serverIdentifier).also { decision ->
                    mMapDecision = decision
                }
            }
        }
    }

    /**
     * Translates location to map position and returns it.
     *
     * @param lat Latitude of location to translate.
     * @param lon Longitude of location to translate.
     *
     * @return Map position for given location.
     */
    suspend fun getMapPosition(lat: Double, lon: Double): Position? = withContext(Dispatchers.Default) {
        mapManagerFactory.getMapManager(mapIdentifier)?.getMapPosition(lat, lon)
    }

    /**
     * Translates location to map position and returns it.
     *
     * @param mapDecision Map decision.
     * @param lat Latitude of location to translate.
     * @param lon Longitude of location to translate.
     *
     * @return Map position for given location.
     */
    suspend fun getMapPositionTask(mapDecision: MapDecision, lat: Double, lon: Double): Position? = withContext(Dispatchers.Default) {
        try {
            // The decision picks the source: bundled app map data through the local manager,
            // otherwise the server identifier.
            if (mapDecision.mapDataFromApp) {
                mapManagerFactory.getLocalMapManager(mapDecision.mapAppIdentifier)?.getMapPosition(lat, lon)
            } else {
                mapManagerFactory.getMapManager(mapDecision.mapServerIdentifier)?.getMapPosition(lat, lon)
            }
        } catch (cancellationException: CancellationException) {
            cancellationException.printStackTrace()
            null
        } catch (exception: Exception) {
            exception.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(exception)
            null
        }
    }

    /**
     * Gets the walking path represented as a list of positions.
     *
     * @param start Starting position of the walking path.
     * @param end Ending position of the walking path.
     *
     * @return List of positions representing the walking path. Or null if no list was retrieved.
     */
    fun getWalkingPath(context: Context, start: Position, end: Position): Task<List<Position>?> {
        // A cached decision is reused; the network or local lookup only runs while none has been
        // stored yet.
        val mapDecisionTask = mMapDecision?.let { Tasks.forResult(it) } ?: getMapDecision(context)
        // Resolving the manager and computing the path run on the thread pool instead of the
        // caller's thread.
        return mapDecisionTask.continueWithTask(AsyncTask.THREAD_POOL_EXECUTOR) { principleTask ->
            val mapDecision = principleTask.result
            return@continueWithTask GlobalScope.async {
                try {
                    mapDecision?.resolveIdentifier()?.let { mapIdentifier ->
                        mapManagerFactory.getMapManager(mapIdentifier)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    // Cancellation is still printed but kept out of crash reports; any failure
                    // here makes the path result null.
                    if (exception !is CancellationException)
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    null
                }
            }.toTask().continueWith(AsyncTask.THREAD_POOL_EXECUTOR, Continuation<MapManager?, List<Position>?> { mapManagerTask ->
                return@Continuation mapManagerTask.result?.getWalkingPath(start, end)
            })
        }
    }

    /**
     * Gets the fastest walking time from start position to end position.
     *
     * @param context Context.
     * @param start Start position.
     * @param end End position.
     *
     * @return Walking time reported by the map manager multiplied by 60, or null if no map manager was found.
     */
    @Throws(CannotReachDestinationException::class)
    suspend fun getWalkingTime(context: Context, start: Position, end: Position): Long? {
        // Shares the decision cache with getWalkingPath, so the first caller pays for the lookup
        // and later calls reuse it.
        val mapDecision: MapDecision = mMapDecision ?: getMapDecision(context).awaitNonNull()
        val mapManager = mapManagerFactory.getMapManager(mapDecision.resolveIdentifier())
        // The manager's value is scaled by 60; for example, 3 becomes 180. A missing manager or
        // missing time gives null, not 0.
        return mapManager?.getWalkingTime(start, end)?.let { it * 60 }
    }

    /**
     * Two sessions are equal when their map identifiers match. Any other type falls back to
     * identity equality, and hashCode is derived from the map identifier to match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is MapSessionImpl) {
            return mapIdentifier == other.mapIdentifier
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return mapIdentifier.hashCode()
    }

    companion object {
        const val TAG = "MapSessionImpl"
    }
}
