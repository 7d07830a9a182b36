/*
 * Converts a JSON string to BeaconEvent using TrackerWorker's beacon adapter.
 */
package com.renvodex.android.te2.tracker.dataprovider

import com.renvodex.te2.core.model.BeaconEvent

internal fun parseBeaconEvent(json: String): BeaconEvent? = TrackerWorker.beaconEventJsonAdapter.fromJson(json)
