/*
 * Turns a JSON string into a RegionEvent through TrackerWorker.regionEventJsonAdapter.
 */
package com.renvodex.android.te2.tracker.dataprovider

import com.renvodex.te2.core.model.RegionEvent

internal fun parseRegionEvent(json: String): RegionEvent? = TrackerWorker.regionEventJsonAdapter.fromJson(json)
