/*
 * Turns location readings into venue entries by matching each non-null reading against the
 * supplied geofence list by straight-line distance. The first geofence whose radius contains the
 * reading supplies the venue id. When the shared current-venue holder does not already have that
 * id with code 616, it posts a new transition and reports the entry with the reading's coordinates
 * to the tracker module.
 */
package com.renvodex.android.te2.tracker.multivenue.observers

import android.location.Location
import android.util.Log

import androidx.lifecycle.Observer

import com.renvodex.android.te2.tracker.TrackerModule
import com.renvodex.android.te2.tracker.multivenue.CurrentVenueIdLiveData
import com.renvodex.android.te2.tracker.multivenue.VenueBoundaryTransition
import com.renvodex.te2.core.model.GeofenceInfo

class GPSLocationObserver(private val geofenceInfoList: ArrayList<GeofenceInfo>?) : Observer<Location?> {

    private val mCurrentVenueIdMutableLiveData: CurrentVenueIdLiveData = CurrentVenueIdLiveData.instance

    override fun onChanged(location: Location?) {
        if (location != null) {
            val venueId = getVenueIdIfInLocation(location)
            val currentVenueIdTransition: VenueBoundaryTransition? = mCurrentVenueIdMutableLiveData.value
            // A reading outside every geofence, or a null geofence list, leaves the current venue
            // unchanged.
            if (null != venueId && (currentVenueIdTransition == null || currentVenueIdTransition.boundaryTransition != 616 || currentVenueIdTransition.venueId != venueId)) {
                val venueTransition = VenueBoundaryTransition.Builder().setVenueId(venueId)
                        .setBoundaryTransition(616).build()
                Log.d(TAG, "onChanged: entering from GPS read " + venueId)
                mCurrentVenueIdMutableLiveData.postValue(venueTransition)
                TrackerModule.instance!!.onGeofenceEntered(venueId, location.latitude, location.longitude)
            }
        }
    }

    /**
     * Returns the first match in list order, so overlapping geofences resolve to the earlier one;
     * for example, a reading 40 m from a centre with radius 50 matches, while one exactly 50 m
     * away does not.
     */
    private fun getVenueIdIfInLocation(location: Location): String? {
        if (geofenceInfoList == null) {
            return null
        }
        for (geofenceInfo in geofenceInfoList) {
            // Both points are fresh objects holding only latitude and longitude, so distanceTo
            // compares position alone and the provider string plays no part.
            val venueCenterLocation = Location("LocationTracker")
            venueCenterLocation.latitude = geofenceInfo.latitude!!
            venueCenterLocation.longitude = geofenceInfo.longitude!!
            val readingLocation = Location("LocationTracker")
            readingLocation.latitude = location.latitude
            readingLocation.longitude = location.longitude
            val distanceMeters = venueCenterLocation.distanceTo(readingLocation)
            if (distanceMeters < geofenceInfo.radius!!) {
                return geofenceInfo.venueId
            }
        }
        return null
    }

    companion object {

        private val TAG = "GPSLocationObserver"
    }
}
