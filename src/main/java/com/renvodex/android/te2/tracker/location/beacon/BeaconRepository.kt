/*
 * Single shared entry point to beacon tracking that wraps one BeaconTracker and re-exposes its
 * live data streams as read-only LiveData. createBeaconWatcherLiveData builds a watcher for each
 * caller. Once a watcher gains an active observer, it starts the tracker and registers its
 * beacons. It also filters the companion-wide beaconsInRangeLiveData down to the beacons that were
 * asked for.
 */
package com.renvodex.android.te2.tracker.location.beacon

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvodex.te2.core.model.BeaconInfo
import kotlin.jvm.JvmStatic
import org.altbeacon.beacon.Beacon

class BeaconRepository private constructor(context: Context) {

    /**
     * Internal so that the watcher live data can start this tracker and register beacons on it.
     */
    internal val beaconTracker = BeaconTracker.getInstance(context)

    val observedBeaconLiveData: LiveData<BeaconInfo> = beaconTracker.observedBeaconLiveData
    val beaconTrackerRunningLiveData: LiveData<Boolean> = beaconTracker.beaconTrackerRunningLiveData
    val onBeaconMonitoringStartedLiveData: LiveData<BeaconInfo> =
        beaconTracker.onBeaconMonitoringStartedLiveData
    val onBeaconMonitoringStoppedLiveData: LiveData<BeaconInfo> =
        beaconTracker.onBeaconMonitoringStoppedLiveData
    val onBeaconMonitoringErrorLiveData: LiveData<BeaconMonitoringError> =
        beaconTracker.onBeaconMonitoringErrorLiveData
    val onBeaconServiceConnectLiveData: LiveData<Boolean> =
        beaconTracker.onBeaconServiceConnectLiveData
    val onBeaconExitedLiveData: LiveData<BeaconInfo> = beaconTracker.onBeaconExitedLiveData
    val onBeaconEnteredLiveData: LiveData<BeaconInfo> = beaconTracker.onBeaconEnteredLiveData

    /**
     * Each call returns a new watcher, but all watchers listen to the same shared map, so one
     * update reaches every watcher and is filtered separately for each list.
     */
    fun createBeaconWatcherLiveData(beaconInfos: List<BeaconInfo>): LiveData<Set<BeaconInfo>> {
        val mediatorLiveData = BeaconWatcherLiveData(this, beaconInfos)
        mediatorLiveData.addSource(beaconsInRangeLiveData, BeaconWatcherObserver(beaconInfos, mediatorLiveData))
        return mediatorLiveData

    }

    companion object {

        private const val TAG = "BeaconRepository"

        private var sBeaconRepository: BeaconRepository? = null

        @JvmStatic
        val beaconsInRangeLiveData = MutableLiveData<Map<String, Set<Beacon>>>()

        @JvmStatic
        fun getInstance(context: Context): BeaconRepository {
            val instance = sBeaconRepository
            return if (instance != null) {
                instance
            } else {
                val repo = BeaconRepository(context)
                sBeaconRepository = repo
                repo
            }
        }
    }
}
