/*
 * Reacts to each new set of detected beacons. For every beacon it passes the beacon to the tracker
 * module, then posts a transition with code 616 and the beacon's id to the shared current-venue
 * holder. It posts only when that holder does not already have this id with code 616. A null or
 * empty set does nothing, so a scan with no beacons never clears the current venue.
 */
package com.renvodex.android.te2.tracker.multivenue.observers

import android.util.Log

import androidx.lifecycle.Observer

import com.renvodex.android.te2.tracker.TrackerModule
import com.renvodex.android.te2.tracker.multivenue.CurrentVenueIdLiveData
import com.renvodex.android.te2.tracker.multivenue.VenueBoundaryTransition
import com.renvodex.te2.core.model.BeaconInfo

class BeaconSetObserver : Observer<Set<BeaconInfo>?> {

    private val mCurrentVenueIdMutableLiveData: CurrentVenueIdLiveData = CurrentVenueIdLiveData.instance

    override fun onChanged(beaconInfos: Set<BeaconInfo>?) {
        if (beaconInfos != null && beaconInfos.isNotEmpty()) {
            for (beaconInfo in beaconInfos) {
                // The beacon's own id is used directly as the venue id for the transition.
                val venueId = beaconInfo.id
                val venueTransition = VenueBoundaryTransition.Builder().setVenueId(venueId!!)
                        .setBoundaryTransition(616).build()
                if (TrackerModule.instance != null) {
                    TrackerModule.instance!!.onBeaconEntered(beaconInfo)
                } else {
                    Log.w(TAG, "onChanged: trackerModule is null")
                }
                val currentVenueIdTransition: VenueBoundaryTransition? = mCurrentVenueIdMutableLiveData.value
                // postValue applies the new value later on the main thread, so within one loop
                // this check still compares against the value from before the loop.
                if (null == currentVenueIdTransition || currentVenueIdTransition.venueId != venueId || currentVenueIdTransition.boundaryTransition != 616) {
                    Log.d(TAG, "onChanged: beacon getID/venue entering venue = $venueId")
                    mCurrentVenueIdMutableLiveData.postValue(venueTransition)
                }
            }
        }
    }

    companion object {

        private const val TAG = "BeaconSetObserver"
    }
}
