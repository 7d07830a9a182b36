/*
 * Parses oldBeaconEventString with the same BeaconEvent adapter that parseBeaconEvent uses, so
 * both accept identical JSON.
 */
package com.renvodex.android.te2.tracker.dataprovider

import com.renvodex.te2.core.model.BeaconEvent

internal fun parseOldBeaconEvent(oldBeaconEventString: String): BeaconEvent?
        = TrackerWorker.beaconEventJsonAdapter.fromJson(oldBeaconEventString)
