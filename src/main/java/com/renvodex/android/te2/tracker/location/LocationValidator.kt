/*
 * Filters location updates through accuracy, minimum interval and movement checks, keeping the
 * last accepted fix in singleton state that every caller shares.
 */
package com.renvodex.android.te2.tracker.location

import android.location.Location
import com.renvodex.android.te2.tracker.TrackerConfig

object LocationValidator {
    private var lastLat = 0.0
    private var lastLon = 0.0
    private var lastTrackedTime = 0L

    fun isValidLocationUpdate(location: Location, config: TrackerConfig): Boolean {
        // The && chain short-circuits, and none of the checks changes state; only an accepted
        // update overwrites the last fix and time.
        val ret: Boolean = isWithinAccuracyThreshold(location.accuracy, config.locationAccuracyThreshold)
                && isWithinFrequencyLimit(config.locationUpdateFrequencyTime)
                && latLonHasChanged(location)
        if (ret) {
            lastLat = location.latitude
            lastLon = location.longitude
            lastTrackedTime = System.currentTimeMillis()
        }
        return ret
    }

    private fun isWithinFrequencyLimit(frequencyLimit: Long): Boolean {
        // The comparison is strict: with a 5000 ms limit, an update exactly 5000 ms after the last
        // accepted one is rejected.
        return frequencyLimit < System.currentTimeMillis() - lastTrackedTime
    }

    private fun latLonHasChanged(location: Location): Boolean {
        // Both coordinates must differ, so a move along a meridian, where longitude stays equal,
        // is rejected.
        return location.latitude != lastLat && location.longitude != lastLon
    }

    private fun isWithinAccuracyThreshold(accuracy: Float, threshold: Float): Boolean {
        return accuracy <= threshold
    }
}
