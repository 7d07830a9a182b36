/*
 * Exposes the RegionEvent JSON adapter from TrackerWorker.moshi as a no-argument function object,
 * fetched again on every invoke.
 */
package com.renvodex.android.te2.tracker.dataprovider

import com.renvodex.te2.core.model.RegionEvent
import com.squareup.moshi.JsonAdapter

internal object RegionEventJsonAdapterProvider : () -> JsonAdapter<RegionEvent> {
    override fun invoke(): JsonAdapter<RegionEvent> = TrackerWorker.moshi.adapter(RegionEvent::class.java)
}
