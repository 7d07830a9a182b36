package com.renvodex.android.te2.tracker.location.beacon

import androidx.lifecycle.MediatorLiveData
import com.renvodex.te2.core.model.BeaconInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BeaconWatcherLiveData(
    private val repository: BeaconRepository,
    private val beaconInfos: List<BeaconInfo>
) : MediatorLiveData<Set<BeaconInfo>>() {

    val registerBeaconsMutex = Mutex()

    /**
     * Runs each time the first observer attaches, so beacons are registered again after each
     * inactive period.
     */
    override fun onActive() {
        super.onActive()

        // start the beacon tracker only if it isn't already running
        if (!repository.beaconTracker.isStarted) {
            repository.beaconTracker.start()
        }

        // register the beacons in a background coroutine
        GlobalScope.launch {
            /**
             * we synch here because we can be requesting this addition of beacons to the client
             * much faster than we can add the beacons, let's enforce that we add them one at a time
             */
            registerBeaconsMutex.withLock {
                // The lock covers one watcher only; separate watchers may still register at the
                // same time.
                repository.beaconTracker.registerBeacons(beaconInfos)
            }
        }
    }

}
