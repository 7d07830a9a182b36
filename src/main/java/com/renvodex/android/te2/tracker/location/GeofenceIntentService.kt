/*
 * Turns geofencing intents into updates that observers can watch. onHandleIntent parses each
 * intent into an event, adds it to the shared companion list and republishes a copy, then fills a
 * GeofenceAction from it. An event with an error goes to GeofenceRepository.postGeofenceError as
 * status text; otherwise each triggering geofence id of an enter, exit or dwell transition goes to
 * postGeofenceTransitionEvent.
 */
package com.renvodex.android.te2.tracker.location

import android.app.IntentService
import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent

/**
 * IntentService runs onHandleIntent on one worker thread for one intent at a time, so the
 * companion list below is changed by only one intent at a time.
 */
class GeofenceIntentService : IntentService(TAG) {

    companion object {
        const val EXTRA_GEOFENCE_ERROR_MESSAGE = "extra-geofence-error-message"
        private const val TAG = "GeofenceIntentService"
        @JvmStatic
        val geofenceEventLiveData: MutableLiveData<MutableList<GeofencingEvent>> = MutableLiveData()
        private val GEOFENCING_EVENT_ARRAY_LIST: MutableList<GeofencingEvent> = ArrayList()
    }

    private var geofenceRepository: GeofenceRepository = GeofenceRepository.instance

    override fun onHandleIntent(intent: Intent?) {

        // A null intent returns before parsing; a null parse result is caught by the check below.
        val geofencingEvent = GeofencingEvent.fromIntent(intent ?: return)

        Log.d(TAG, "onHandleIntent: $geofencingEvent")

        if (geofencingEvent == null) {
            return
        }

        // The shared list keeps every non-null event until an observer posts the emptied list
        // after a match, and is posted whole as a copy, so observers see the list as it was when
        // posted.
        if (geofenceEventLiveData.value?.isEmpty() == true) GEOFENCING_EVENT_ARRAY_LIST.clear()
        GEOFENCING_EVENT_ARRAY_LIST.add(geofencingEvent)
        geofenceEventLiveData.postValue(ArrayList(GEOFENCING_EVENT_ARRAY_LIST))

        val geofenceAction = GeofenceAction()

        geofenceAction.hasError = geofencingEvent.hasError()

        if (geofencingEvent.hasError()) {
            // The numeric error code is turned into status text by the Play services helper.
            geofenceAction.errorMessage = GeofenceStatusCodes
                    .getStatusCodeString(geofencingEvent.errorCode)
            // On error no transition is posted; observers receive the status text.
            geofenceRepository.postGeofenceError(
                    GeofenceStatusCodes.getStatusCodeString(geofencingEvent.errorCode))
            return
        }

        geofenceAction.transitionType = geofencingEvent.geofenceTransition
        geofenceAction.id = getTriggeringGeofences(geofencingEvent.triggeringGeofences)
        geofenceAction.latitude = geofencingEvent.triggeringLocation!!.latitude
        geofenceAction.longitude = geofencingEvent.triggeringLocation!!.longitude
        geofenceAction.accuracy = geofencingEvent.triggeringLocation!!.accuracy

        // A null or empty id list ends here, so an event with no triggering geofences posts
        // nothing.
        if (geofenceAction.id.isNullOrEmpty()) {
            return
        }

        // Any other transition value is dropped without a post.
        if (geofenceAction.transitionType == Geofence.GEOFENCE_TRANSITION_ENTER
                || geofenceAction.transitionType == Geofence.GEOFENCE_TRANSITION_EXIT
                || geofenceAction.transitionType == Geofence.GEOFENCE_TRANSITION_DWELL) {

            // For triggering geofences with request ids "a" and "b", two events are posted, both
            // with the same transition type and location.
            geofenceAction.id?.forEach { id ->
                geofenceRepository.postGeofenceTransitionEvent(
                        id = id,
                        transitionType = geofenceAction.transitionType,
                        latitude = geofenceAction.latitude,
                        longitude = geofenceAction.longitude,
                        accuracy = geofenceAction.accuracy
                )
            }
        }
    }

    /**
     * Keeps the order of the triggering list; null input gives null and an empty list gives an
     * empty list, and both stop onHandleIntent before anything is posted.
     */
    private fun getTriggeringGeofences(triggeringGeofences: List<Geofence>?): ArrayList<String>? {

        if (triggeringGeofences == null)
            return null

        val ids = ArrayList<String>()

        triggeringGeofences.forEach {
            ids.add(it.requestId)
        }

        return ids
    }
}
