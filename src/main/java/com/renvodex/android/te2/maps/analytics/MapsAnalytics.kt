/*
 * Reports maps screen views to Firebase Analytics, along with whether the user is in the venue and
 * the venue id.
 */
package com.renvodex.android.te2.maps.analytics

import android.app.Activity

import com.renvodex.android.te2.maps.MapsModule
import com.renvodex.te2.core.analytics.DefaultFirebaseAnalytics

object MapsAnalytics {

    @JvmStatic
    fun sendMapsAnalyticsItem(activity: Activity, item: MapsAnalyticsItem, itemId: String? = "") {
        DefaultFirebaseAnalytics.screenDisplayed(
            activity, item.name, MapsModule.instance?.isUserInVenue()
                ?: false, MapsModule.instance?.venueId
                ?: "", itemId ?: "")
    }

    sealed class MapsAnalyticsItem(val name: String) {
        object POIPeekScreen : MapsAnalyticsItem("POIPeek")
        object POIDetailsScreen : MapsAnalyticsItem("POIDetails")
    }

}
