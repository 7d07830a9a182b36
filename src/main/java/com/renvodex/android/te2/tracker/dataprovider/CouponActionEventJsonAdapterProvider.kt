/*
 * Acts as a no-argument factory that obtains the CouponActionEvent JSON adapter from
 * TrackerWorker.moshi on every invoke.
 */
package com.renvodex.android.te2.tracker.dataprovider

import com.renvodex.te2.core.model.CouponActionEvent
import com.squareup.moshi.JsonAdapter

internal object CouponActionEventJsonAdapterProvider : () -> JsonAdapter<CouponActionEvent> {
    override fun invoke(): JsonAdapter<CouponActionEvent> = TrackerWorker.moshi.adapter(CouponActionEvent::class.java)
}
