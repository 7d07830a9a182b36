/*
 * Records a coupon action at a venue as a tracker event; id defaults to a fresh random UUID and
 * eventType to "coupon".
 */
package com.renvodex.te2.core.model

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
class CouponActionEvent(
        appId: String,
        appUserId: String,
        version: String,
        internal var venueId: String,
        internal var action: Action,
        val id: String = UUID.randomUUID().toString(),
        val eventType: String = EVENT_TYPE_COUPON
) : TrackerEvent(appId, appUserId, version) {

    companion object {
        const val EVENT_TYPE_COUPON = "coupon"
    }

    /**
     * REDEEMED is the only constant that action can hold.
     */
    enum class Action {
        REDEEMED
    }

}
