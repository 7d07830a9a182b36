/*
 * Turns each update of the map of seen beacons into the set of requested BeaconInfo entries that
 * are present, and posts that set to its watcher live data. A beacon counts as a match when its
 * first identifier, as a string, equals the info's proximityUUID ignoring case, and its second
 * identifier, as an int, equals the info's major.
 */
package com.renvodex.android.te2.tracker.location.beacon

import android.util.Log
import androidx.lifecycle.Observer
import com.renvodex.te2.core.model.BeaconInfo
import org.altbeacon.beacon.Beacon

private const val TAG = "BeaconRepository"

class BeaconWatcherObserver(
    private val beaconInfos: List<BeaconInfo>,
    private val mediatorLiveData: BeaconWatcherLiveData
) : Observer<Map<String, Set<Beacon>>?> {

    override fun onChanged(beaconSetMap: Map<String, Set<Beacon>>?) {
        // A set, so an info matched by several beacons or under several keys is kept once.
        val foundBeacons = HashSet<BeaconInfo>()
        if (beaconSetMap != null && beaconInfos != null && !beaconSetMap.keys.isEmpty()) {
            Log.d(TAG, "apply: checking " + beaconSetMap.size + " found beacons")
            Log.d(TAG, "apply: comparing to " + beaconInfos.size + " interested beacons list")
            // Loops over a copy of the key set; every interested info is checked against every
            // beacon under each key.
            for (uuid in ArrayList(beaconSetMap.keys)) {
                beaconSetMap[uuid]?.let { beacons ->
                    // now let's see if any of these are the interested beacons
                    for (interestedBeaconInfo in beaconInfos) {
                        for (beacon in beacons) {
                            val deviceUuidString = beacon.id1.toString()
                            val deviceMinor = beacon.id2.toInt()
                            Log.d(
                                TAG,
                                "apply: uuid = $deviceUuidString major = $deviceMinor"
                            )
                            // For example, an id1 that differs from proximityUUID only in letter
                            // case still matches, and an id2 of 5 matches only a major of 5.
                            if (deviceUuidString.equals(interestedBeaconInfo.proximityUUID, ignoreCase = true) &&
                                deviceMinor == interestedBeaconInfo.major
                            ) {
                                Log.d(TAG, "apply: found beacon for ${interestedBeaconInfo.id}")
                                foundBeacons.add(interestedBeaconInfo)
                            }
                        }
                    }
                }
            }
        } else {
            Log.d(
                TAG,
                "apply: can not check beacons because beaconSetMap == null || beaconInfos == null || mCurrentVenueIdMutableLiveData == null"
            )
        }
        // Posted on every update, so a null or empty map sets the watcher to an empty set;
        // postValue lets this be called off the main thread.
        mediatorLiveData.postValue(foundBeacons)
    }

}
