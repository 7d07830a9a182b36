/*
 * Backs the POI detail screen. It runs coroutines on the main dispatcher under its own job, which
 * onCleared cancels. It gets walking times from the maps repository and menus from the maps data
 * provider. Its LiveData fields carry page-view, call-to-action and location-check events, and it
 * passes location listeners through to the data provider.
 */
package com.renvodex.android.te2.maps.fragment

import android.app.Application
import android.util.Log
import androidx.core.util.Pair
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.android.te2.maps.MapsModule
import com.renvodex.android.te2.maps.MapsModuleRepository
import com.renvodex.android.te2.maps.dataprovider.MapsDataProvider
import com.renvodex.te2.core.model.Menu
import com.renvodex.te2.core.model.Poi
import com.renvodex.te2.core.model.Position
import com.renvodex.te2.core.model.Tag
import io.te2.poi.LocationUpdateListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PoiDetailViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {
    /**
     * Parent of every coroutine started with launch here, so cancelling it stops an in-flight
     * walking-time request.
     */
    val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    internal val mapsDataProvider: MapsDataProvider = MapsModule.getInstance().mapsDataProvider

    private val mapsModuleRepository: MapsModuleRepository = MapsModuleRepository.instance

    val shouldShowWalkingTime: Boolean get() = mapsModuleRepository.shouldShowWalkingTime

    private var lastPosition: Position? = null
    /**
     * The same instance is returned by every walking-time fetch, so a later result replaces an
     * earlier one for all observers.
     */
    private var walkingTimeMutableLiveData: MutableLiveData<Long> = MutableLiveData()

    /**
     * These event fields are written with postValue, so callers may be on any thread. If several
     * values are posted before the main thread runs, observers see only the last one.
     */
    private var poiDetailsPageViewedLiveData: MutableLiveData<Poi> = MutableLiveData()
    private var poiDetailsCallToActionClickedLiveData: MutableLiveData<Pair<Poi, Tag>> = MutableLiveData()
    private var locationCheckLiveData: MutableLiveData<Void> = MutableLiveData()

    fun isLocationAccessible(): Boolean = mapsDataProvider.isLocationAccessible

    /**
     * Example: with no user position in the repository it posts null and returns without storing
     * the given position. With a user position and a null argument it stores null and posts null.
     * Otherwise it posts the repository's walking time asynchronously.
     */
    fun fetchWalkingTimeLiveData(position: Position?): LiveData<Long> {
        // no walking time without a known user position
        if (mapsModuleRepository.userPositionLiveData.value == null) {
            walkingTimeMutableLiveData.postValue(null)
            return walkingTimeMutableLiveData
        }
        lastPosition = position
        if (position == null) {
            walkingTimeMutableLiveData.postValue(null)
        } else {
            launch {
                try {
                    val result: Long? = mapsModuleRepository.getWalkingTimeTask(position)
                    walkingTimeMutableLiveData.postValue(result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    walkingTimeMutableLiveData.postValue(null)
                }
            }
        }
        return walkingTimeMutableLiveData
    }

    fun updateLocationCheckLiveData(){
        // The value type is Void, so the posted null itself is the signal to observers.
        locationCheckLiveData.postValue(null)
    }

    fun updatePoiDetailsPageViewedLiveData(poi: Poi) {
        poiDetailsPageViewedLiveData.postValue(poi)
    }

    fun updatePoiDetailsCallToActionClickedLiveData(pair: Pair<Poi, Tag>) {
        poiDetailsCallToActionClickedLiveData.postValue(pair)
    }

    /**
     * Each call returns a new LiveData. menuUrl must be non-null or the call throws before any
     * fetch starts. A failed fetch is logged and posts null.
     */
    fun getMenu(mPpoi: Poi): LiveData<List<Menu>> {
        val menuLiveData = MutableLiveData<List<Menu>>()
        mapsDataProvider.fetchMenus(mPpoi.id, mPpoi.menuUrl!!)
            .addOnSuccessListener { menus: List<Menu> ->
                menuLiveData.postValue(menus)
            }
            .addOnFailureListener { it -> Log.e(TAG, "onError: ", it); menuLiveData.postValue(null) }
        return menuLiveData
    }

    fun registerLocationUpdateListener(locationUpdateListener: LocationUpdateListener) {
        mapsDataProvider.registerLocationUpdateListener(locationUpdateListener)
    }

    fun unregisterLocationUpdateListener(locationUpdateListener: LocationUpdateListener) {
        mapsDataProvider.unregisterLocationUpdateListener(locationUpdateListener)
    }

    override fun onCleared() {
        // Cancelled before the superclass cleanup so that no coroutine keeps posting after the
        // model is cleared.
        job.cancel()
        super.onCleared()
    }

    companion object {
        const val TAG = "PoiDetailViewModel"
    }
}
