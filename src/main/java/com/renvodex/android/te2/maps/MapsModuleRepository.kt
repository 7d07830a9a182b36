/*
 * Bridges a maps data provider, a map session and the POI repository behind one lazily created
 * singleton. Device coordinates go to the map session, which returns map positions. The position
 * is published through LiveData, and the in-venue flag is derived from it and written to the POI
 * repository. Categories, walking paths, walking times and map URLs come from Play Services Tasks,
 * which the companion's await extension turns into suspending calls. Compass bearing reaches
 * observers through a MediatorLiveData whose source is swapped each time the backing LiveData is
 * reassigned.
 */
package com.renvodex.android.te2.maps

import android.content.Context
import android.location.Location
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.renvodex.android.te2.maps.dataprovider.MapsDataProvider
import com.renvodex.android.te2.maps.view.MapUrls
import com.renvodex.te2.core.model.Category
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Position
import io.te2.poi.PoiModuleRepository
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.properties.Delegates

class MapsModuleRepository {
    companion object {
        const val TAG = "MapsModuleRepository"

        @JvmStatic
        val instance by lazy { MapsModuleRepository() }

        // Suspends until the task completes, resuming with its result or its failure
        suspend inline fun <T> Task<T>.await(): T = suspendCoroutine { continuation ->
            addOnCompleteListener {
                if (isSuccessful) {
                    continuation.resume(result)
                } else {
                    // A failed task with no exception still resumes with a throwable, so the
                    // caller never gets a silent failure.
                    continuation.resumeWithException(exception ?: Exception("Task unsuccessful with null exception"))
                }
            }
        }
    }

    /**
     * Raw latitude and longitude wrapped in a Position, while currentPosition holds the matching
     * map position.
     */
    private var currentLocation: Position? = null
    private var currentPosition: Position? = null

    private var pendingCategoriesTask: Task<List<Category>?>? = null

    val isInVenue: Boolean get() = poiModuleRepository.isInVenue()

    val shouldShowWalkingTime: Boolean get() = isInVenue && mapsDataProvider.locationTurnedOn()

    /**
     * The module's data provider is read once, when this repository is first created.
     */
    private var mapsDataProvider = MapsModule.getInstance().mapsDataProvider

    private val poiModuleRepository = PoiModuleRepository

    suspend fun getCategories(): List<Category>? {
        // If a category task is stored, callers await it instead of starting another fetch.
        pendingCategoriesTask?.let { return it.await() }
        return try {
            val task = mapsDataProvider.fetchCategories()
            pendingCategoriesTask = task
            Log.d(TAG, "_xxx_refreshCategoriesLiveData: onData: ")
            pendingCategoriesTask = null
            // The await sits inside the try, so a failed task is also logged, clears the pending
            // task and is rethrown.
            task.await()
        } catch (e: Exception) {
            Log.e(TAG, "_xxx_onError: ", e)
            pendingCategoriesTask = null
            throw e
        }
    }


    val userPositionLiveData = MutableLiveData<Position?>()

    suspend fun fetchWalkingPath(context: Context, startPosition: Position, destination: Position): List<Position>? =
            MapsModule.getInstance().mapSession.getWalkingPath(context, startPosition, destination).await()

    /**
     * postValue applies on the main thread later, so a position posted just before this call may
     * not be visible yet.
     */
    suspend fun getWalkingTimeTask(poiPosition: Position) =
            userPositionLiveData.value
                    ?.let { mapsDataProvider.fetchWalkingTime(it, poiPosition) }
                    ?: throw IllegalStateException("current position is null")

    /**
     * A missing POI position yields an already failed Task instead of a throw, so callers handle
     * both cases through the task.
     */
    fun getWalkingPath(context: Context, poi: Poi): Task<List<Position>> =
            poi.position?.let { mapsDataProvider.fetchWalkingPath(context, it) }
                    ?: Tasks.forException(IllegalStateException("poi position must not be null"))

    suspend fun updateUserPosition(location: Location?) {
        if (location != null) {
            updateUserPosition(location.latitude, location.longitude)
        } else {
            // The cast selects the Position overload, which clears the user position and sets the
            // venue flag to false.
            updateUserPosition(null as Position?)
        }
    }

    suspend fun updateUserPosition(latitude: Double, longitude: Double) {
        // If the map session returns null, nothing is posted, and the previous position and venue
        // flag stay.
        fetchMapPosition(latitude, longitude)?.let { updateUserPosition(it) }
    }

    fun updateUserPosition(position: Position?) {
        userPositionLiveData.postValue(position)

        // setting in venue flag here
        val inVenue =
                (position != null && position.x in 0.0..1.0 && position.y in 0.0..1.0)
        poiModuleRepository.setInVenue(inVenue)
    }

    fun setInVenue(inVenue: Boolean) {
        poiModuleRepository.setInVenue(inVenue)
    }
    fun setInVenue(inVenue: Boolean, venueId: String) {
        poiModuleRepository.setInVenue(inVenue, venueId)
    }

    /**
     * Any exception during download gives null after its stack trace is printed.
     */
    suspend fun getMapUrls(venueId: String): MapUrls? = try {
        mapsDataProvider.downloadAndSaveMap(venueId)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    val inVenueLiveData get() = poiModuleRepository.isInVenueLiveData

    suspend fun fetchMapPosition(latitude: Double, longitude: Double): Position? {
        return MapsModule.getInstance().mapSession.getMapPosition(latitude, longitude)
    }

    suspend fun onLocationChanged(latitude: Double, longitude: Double): Position? {
        currentLocation = Position(latitude, longitude)
        return calculateAndUpdateCurrentPosition(latitude, longitude)
    }

    private suspend fun calculateAndUpdateCurrentPosition(latitude: Double, longitude: Double): Position?{
        fetchMapPosition(latitude,longitude).apply {
            // currentPosition is overwritten even when mapping returns null, so a failed lookup
            // clears it.
            currentPosition = this
        }
        return currentPosition
    }

    /**
     * The observer runs only on assignment, so the mediator declared below is not touched during
     * construction. Detaching the old source first keeps the mediator relaying only the current
     * compass source, and null values are skipped.
     */
    var compassOrientationDegreesBackingLiveData: LiveData<Float>? by Delegates.observable<LiveData<Float>?>(null) { _, oldLiveData, newLiveData ->
        oldLiveData?.apply(compassBearingDegreesMediatorLiveData::removeSource)
        newLiveData?.apply {
            compassBearingDegreesMediatorLiveData.addSource(this) {
                if (it != null) compassBearingDegreesMediatorLiveData.postValue(it)
            }
        }
    }

    internal val compassBearingDegreesMediatorLiveData = MediatorLiveData<Float>()


}
