/*
 * Converts a JSON string to CouponActionEvent with the coupon adapter held on TrackerWorker.
 */
package com.renvodex.android.te2.tracker.dataprovider

import com.renvodex.te2.core.model.CouponActionEvent

internal fun parseCouponActionEvent(json: String): CouponActionEvent?
        = TrackerWorker.couponActionEventJsonAdapter.fromJson(json)
