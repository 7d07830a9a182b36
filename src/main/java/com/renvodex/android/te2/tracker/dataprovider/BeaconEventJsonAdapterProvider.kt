/*
 * Returns a Moshi adapter for BeaconEvent on each call, looked up through TrackerWorker.moshi.
 */
package com.renvodex.android.te2.tracker.dataprovider

import com.renvodex.te2.core.model.BeaconEvent
import com.squareup.moshi.JsonAdapter

internal object BeaconEventJsonAdapterProvider : () -> JsonAdapter<BeaconEvent> {
    override fun invoke(): JsonAdapter<BeaconEvent> = TrackerWorker.moshi.adapter(BeaconEvent::class.java)
}
