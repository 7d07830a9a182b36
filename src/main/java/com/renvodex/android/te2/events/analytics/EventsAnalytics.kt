/*
 * Reports a screen view to Firebase analytics: each EventsAnalyticsItem supplies the screen name
 * to send, and sendEventsAnalyticsItem adds the in-venue flag and venue id, read from
 * Events2Module when the call is made.
 */
package com.renvodex.android.te2.events.analytics

import android.app.Activity

import com.renvodex.android.te2.events.Events2Module
import com.renvodex.te2.core.analytics.DefaultFirebaseAnalytics

object EventsAnalytics {
    sealed class EventsAnalyticsItem(val name: String) {
        object EventList : EventsAnalyticsItem("EventList")
        object EventListTrending : EventsAnalyticsItem("EventListTrending")
        object EventDetails : EventsAnalyticsItem("EventDetails")
        object EventSearch : EventsAnalyticsItem("EventSearch")
        object EventSearchCategory : EventsAnalyticsItem("EventSearchCategory")
        /**
         * This item is logged as TapFeatureEvent, so its reported name differs from its object
         * name.
         */
        object EventFeatureEvent : EventsAnalyticsItem("TapFeatureEvent")
        object CategoryViewed : EventsAnalyticsItem("CategoryViewed")
        object EventDetailCta : EventsAnalyticsItem("EventDetailCta")
    }

    fun sendEventsAnalyticsItem(
        activity: Activity,
        item: EventsAnalyticsItem,
        itemId: String? = ""
    ) {
        // A null itemId is sent as an empty string, the same as the default.
        DefaultFirebaseAnalytics.screenDisplayed(
            activity, item.name, Events2Module.isUserInVenue, Events2Module.venueId, itemId ?: ""
        )
    }
}
