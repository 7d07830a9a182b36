/*
 * Scans batches of geofencing events for entry into known venues. Only enter and dwell events are
 * checked, in order, against the places typed "venue". The first triggering geofence whose request
 * id equals a place id is posted to the shared current-venue holder as a 616 transition. After a
 * match, the event list is cleared and posted back to the intent service's event holder, so the
 * handled batch is dropped there.
 */
package com.renvodex.android.te2.tracker.multivenue.observers

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.renvodex.android.te2.tracker.location.GeofenceIntentService
import com.renvodex.android.te2.tracker.multivenue.CurrentVenueIdLiveData
import com.renvodex.android.te2.tracker.multivenue.MultiVenuePlace
import com.renvodex.android.te2.tracker.multivenue.VenueBoundaryTransition

/**
 * The place list is fixed at construction; places whose type is not "venue" are ignored by the
 * matching below.
 */
class GeofenceEventObserver(private val mMultiVenuePlaces: List<MultiVenuePlace>) : Observer<List<GeofencingEvent>?> {

    private val mGeofenceEventLiveData: MutableLiveData<MutableList<GeofencingEvent>> = GeofenceIntentService.geofenceEventLiveData

    override fun onChanged(geofencingEvents: List<GeofencingEvent>?) {
        if (geofencingEvents != null) {
            Log.d(TAG, "onChanged: geofencingEvents != null")
            // toMutableList makes a copy, so clearing it later does not alter the list that
            // LiveData delivered.
            checkVenuesEnteredFromGeofence(geofencingEvents.toMutableList(), mMultiVenuePlaces)
        }
    }

    private fun checkVenuesEnteredFromGeofence(geofencingEvents: MutableList<GeofencingEvent>,
                                               multiVenuePlaces: List<MultiVenuePlace>) {
        var entered = false
        Log.d(TAG, "checkVenuesEnteredFromGeofence: multiVenuePlaces != null && geofencingEvents != null")
        // Exit events are dropped here; if none remain, nothing is posted and the stored events
        // are left as they are.
        val enterEvents = geofencingEvents.filter {
            checkIsEnterOrDwell(it)
        }
        // The labelled break stops at the first match, so one batch yields at most one venue even
        // when several events or geofences match.
        outerloop@ for (enterEvent in enterEvents) {
            val venuePlaces = multiVenuePlaces.filter {
                it.type == "venue"
            }
            for (place in venuePlaces) {
                val triggered = enterEvent.triggeringGeofences?.find {
                    it.requestId == place.id
                }
                if (null != triggered) {
                    Log.d(TAG, "checkVenuesEnteredFromGeofence: entered " + triggered.requestId)
                    val venueTransition = VenueBoundaryTransition.Builder().setVenueId(triggered.requestId)
                            .setBoundaryTransition(616).build()
                    mCurrentVenueIdMutableLiveData.postValue(venueTransition)
                    entered = true
                    break@outerloop
                }
            }
        }
        if (entered) {
            // remove the geofencing event from the observable once one of our places gets entered
            geofencingEvents.clear()
            // Posting the emptied list replaces the stored events, so observers of that holder
            // next see an empty list instead of the same batch.
            mGeofenceEventLiveData.postValue(geofencingEvents)
        }
    }

    private fun checkIsEnterOrDwell(it: GeofencingEvent): Boolean {
        return it.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER || it.geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL
    }

    companion object {

        private const val TAG = "GeofenceEventObserver"

        /**
         * Kept in the companion, so every instance posts to the same singleton holder.
         */
        private val mCurrentVenueIdMutableLiveData: CurrentVenueIdLiveData = CurrentVenueIdLiveData.instance
    }
}
