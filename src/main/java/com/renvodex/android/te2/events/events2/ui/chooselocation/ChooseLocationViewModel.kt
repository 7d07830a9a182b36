/*
 * Loads POIs by id from Events2Repository, measures each one's distance from the last known
 * location, and publishes the list sorted nearest first. Assigning poiIds starts the work by
 * launching two coroutines: one for the plain POI list and one for the distance list. All
 * coroutines run on the main dispatcher under one Job, which is cancelled in onCleared. A selected
 * POI is published wrapped in an Event.
 */
package com.renvodex.android.te2.events.events2.ui.chooselocation

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvodex.android.te2.events.events2.Events2Repository
import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.Poi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ChooseLocationViewModel : ViewModel(), CoroutineScope {
    /**
     * This is the parent of every coroutine launched here. Cancelling it in onCleared stops any
     * loads still running.
     */
    val job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    private val poiListMutableLiveData = MutableLiveData<List<Poi>>()
    val poiListLiveData: LiveData<List<Poi>> = poiListMutableLiveData

    private val poiWithDistanceListMutableLiveData = MutableLiveData<List<PoiWithDistance>>()
    val poiWithDistanceListLiveData: LiveData<List<PoiWithDistance>> = poiWithDistanceListMutableLiveData

    private val poiSelectedMutableLiveData = MutableLiveData<Event<Poi>>()
    val poiSelectedLiveData = poiSelectedMutableLiveData
    fun poiSelected(poi: Poi) {
        poiSelectedMutableLiveData.value = Event(poi)
    }

    /**
     * Each non-null assignment starts both loads again, even for the same ids, and each load
     * fetches the POIs separately. Assigning null only stores null.
     */
    var poiIds: Array<String>? = null
        set(poiIdArray) {
            field = poiIdArray
            val poiIds = poiIdArray?.toList()
            poiIds?.also {
                getPoisByIds(it)
                updatePoiWithDistancesLiveData(it)
            }
        }

    val eventNameToChooseMultiplePoi = Events2Repository.eventNameToChooseMultiplePoi

    private fun getPoisByIds(poiIds: List<String>) {
        launch {
            try {
                val poiList = Events2Repository.getPoiListByIdsAsync(poiIds)
                poiListMutableLiveData.value = poiList
            } catch (e: Exception) {
                // On failure, observers receive an empty list instead of no value.
                poiListMutableLiveData.value = emptyList()
            }
        }
    }

    private fun updatePoiWithDistancesLiveData(poiIds: List<String>) {
        launch {
            try {
                val poiWithDistances = getPoiWithDistances(poiIds)
                // Negative distances mean unknown and are mapped to Double.MAX_VALUE so they sort
                // last. For example, distances -1, 500 and 120 come out as 120, 500, -1.
                val sortedList = poiWithDistances.sortedBy {
                    if (it.distanceInMeters < 0) Double.MAX_VALUE else it.distanceInMeters
                }
                poiWithDistanceListMutableLiveData.value = sortedList
            } catch (e: Exception) {
                e.printStackTrace()
                poiWithDistanceListMutableLiveData.value = emptyList()
            }
        }
    }

    /**
     * The location lookup runs in the view model's scope, alongside the POI fetch. POIs without a
     * location, or every POI when no location is known, get -1.0. A location missing lat or lon
     * throws, and the caller then publishes an empty list.
     */
    suspend fun getPoiWithDistances(poiIds: List<String>): List<PoiWithDistance> {
        val lastKnownLocationDeferred: Deferred<Location?> = async {
            // caught here: a failing async child would cancel the whole load before the await below
            try { Events2Repository.getLastKnownLocation() } catch (e: Exception) { null }
        }
        val poiList = Events2Repository.getPoiListByIdsAsync(poiIds)

        val myLastKnownLocation: Location? = try {
            lastKnownLocationDeferred.await()
        } catch (e: Exception) {
            //fall back to list with unsortable pois
            null
        }
        return myLastKnownLocation?.run {
            poiList.map { poii ->
                poii.location?.run {
                    // The string given to Location is only a label. distanceTo returns metres as a
                    // Float, which is widened to Double.
                    val poiLocation = Location(poii.id.toString())
                    poiLocation.latitude = lat!!
                    poiLocation.longitude = lon!!
                    PoiWithDistance(poii, myLastKnownLocation.distanceTo(poiLocation).toDouble())
                } ?: PoiWithDistance(poii, -1.0) //put unsortable poi at the bottom of the list
            }
        } ?: poiList.map { poii -> PoiWithDistance(poii, -1.0) } //put unsortable pois at the bottom of the list
    }

    /**
     * A distanceInMeters of -1.0 marks a POI whose distance could not be measured.
     */
    class PoiWithDistance(val poi: Poi, val distanceInMeters: Double)
}
