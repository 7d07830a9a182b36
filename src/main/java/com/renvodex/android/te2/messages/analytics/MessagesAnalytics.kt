/*
 * Forwards a messages screen's fixed name, with activity and venue context, to
 * DefaultFirebaseAnalytics.screenDisplayed.
 */
package com.renvodex.android.te2.messages.analytics

import android.app.Activity
import com.renvodex.te2.core.analytics.DefaultFirebaseAnalytics

object MessagesAnalytics {

    /**
     * The private constructor lets only nested objects, such as MessagesDetails, define screen
     * names.
     */
    abstract class MessagesAnalyticsItem private constructor(val name: String) {
        object MessagesDetails : MessagesAnalyticsItem("MessageDetails")
    }

    fun sendMessagesAnalyticsItem(activity: Activity, item: MessagesAnalyticsItem, isUserInVenue: Boolean, uiVenueId: String) {
        DefaultFirebaseAnalytics.screenDisplayed(activity, item.name, isUserInVenue, uiVenueId)
    }
}
