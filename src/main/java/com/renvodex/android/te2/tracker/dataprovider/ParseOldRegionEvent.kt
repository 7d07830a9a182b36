/*
 * Parses oldRegionEventString with the same regionEventJsonAdapter that parseRegionEvent also
 * uses.
 */
package com.renvodex.android.te2.tracker.dataprovider

import com.renvodex.te2.core.model.RegionEvent

internal fun parseOldRegionEvent(oldRegionEventString: String): RegionEvent?
        = TrackerWorker.regionEventJsonAdapter.fromJson(oldRegionEventString)
