/*
 * Holds, as one process-wide instance, the LiveData streams that carry geofence results to
 * observers: errors, transition events, registration success and failure, and venue geofence info.
 * Each post method writes one stream; GeofenceIntentService reaches it through instance, and
 * readers observe the exposed properties.
 */
package com.renvodex.android.te2.tracker.location

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.model.GeofenceInfo
import com.renvodex.te2.core.model.Location

/**
 * The private constructor leaves instance as the only way to get one; by lazy is synchronized by
 * default, so concurrent first calls still get a single object.
 */
class GeofenceRepository private constructor() {

    companion object {

        /**
         * JvmStatic also lets Java code call getInstance() on the class directly.
         */
        @JvmStatic
        val instance: GeofenceRepository by lazy { GeofenceRepository() }
    }

    /**
     * Any thread may call these methods. postValue is used except for transition events, so other
     * values posted before the main thread runs collapse into the last one; each transition event
     * is delivered.
     */
    private val _geofenceErrorLiveData: MutableLiveData<String> = MutableLiveData()
    private val _geofenceTransitionLiveData: MutableLiveData<GeofenceTransitionEvent> = MutableLiveData()
    private val _geofenceTransactionFailedLiveData: MutableLiveData<String> = MutableLiveData()
    private val _geofenceTransactionSuccessLiveData: MutableLiveData<List<GeofenceInfo>> = MutableLiveData()

    val geofenceErrorLiveData: LiveData<String> = _geofenceErrorLiveData
    val geofenceTransitionLiveData: LiveData<GeofenceTransitionEvent> = _geofenceTransitionLiveData
    val geofenceTransactionFailedLiveData = _geofenceTransactionFailedLiveData
    val geofenceTransactionSuccessLiveData = _geofenceTransactionSuccessLiveData

    /**
     * Keeps the venue geofence info most recently set; observers that attach later still get it,
     * since LiveData delivers its current value to new active observers.
     */
    private val _venueGeofenceInfoLiveData: MutableLiveData<GeofenceInfo> = MutableLiveData()
    val venueGeofenceInfoLiveData: LiveData<GeofenceInfo> = _venueGeofenceInfoLiveData
    fun setVenueGeofenceInfo(geofenceInfo: GeofenceInfo) {
        _venueGeofenceInfoLiveData.postValue(geofenceInfo)
    }

    /**
     * The list is posted as passed, so observers see that same list object.
     */
    fun postOnGeofencesTransactionSucccess(registeredGeofences: List<GeofenceInfo>) {
        _geofenceTransactionSuccessLiveData.postValue(registeredGeofences)
    }

    fun postOnGeofencesTransactionFailed(errorMessage: String) {
        _geofenceTransactionFailedLiveData.postValue(errorMessage)
    }

    /**
     * Latitude, longitude and accuracy are packed into a core-model Location inside the event.
     */
    fun postGeofenceTransitionEvent(id: String, transitionType: Int, latitude: Double, longitude: Double, accuracy: Float) {
        val event = GeofenceTransitionEvent(
                id = id,
                geofenceTransition = transitionType,
                location = Location(latitude = latitude, longitude = longitude, accuracy = accuracy)
        )
        // One main-thread message per event, so events of several triggering geofences all arrive.
        Handler(Looper.getMainLooper()).post { _geofenceTransitionLiveData.value = event }
    }

    fun postGeofenceError(errorMessage: String) {
        _geofenceErrorLiveData.postValue(errorMessage)
    }
}
