/*
 * Sends screen views and named user actions to Firebase Analytics, building each event's parameter
 * Bundle from the arguments.
 */
package com.renvodex.te2.core.analytics

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.Event.VIEW_ITEM
import com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_ID

object DefaultFirebaseAnalytics {
    private const val UI_VENUE_ID = "ui_venue_id"
    private const val USER_IN_VENUE = "in_venue"
    private const val SCREEN_NAME = "screen_name"
    private const val ACTION_NAME = "action_name"
    private const val ACTION_PERFORMED = "action_performed"

    /**
     * Logs an action_performed event whose only parameter is action_name.
     */
    fun actionPerformed(
            activity: Activity,
            actionName: String
    ) {
        val bundle = bundleOf(
            ACTION_NAME to actionName
        )
        FirebaseAnalytics
                .getInstance(activity.application)
                .logEvent(ACTION_PERFORMED, bundle)
    }

    /**
     * Sets the current screen, then logs a view_item event carrying venue, item and screen
     * parameters; in_venue is sent as 1 or 0.
     */
    fun screenDisplayed(
        activity: Activity,
        screenName: String,
        userInVenue: Boolean,
        uiVenueId: String,
        itemId: String = "",
        extraParams: Bundle? = null
    ) {
        val bundle = bundleOf(
            USER_IN_VENUE to if (userInVenue) 1 else 0,
            UI_VENUE_ID to uiVenueId,
            ITEM_ID to itemId,
            SCREEN_NAME to screenName
        )
        // putAll replaces any key already in the bundle, so extraParams can override the four
        // standard values. For example, a screen_name entry in extraParams wins over the
        // screenName argument.
        if (extraParams != null) {
            bundle.putAll(extraParams)
        }
        FirebaseAnalytics
            .getInstance(activity.application)
            .run {
                setCurrentScreen(
                    activity,
                    screenName,
                    null
                )
                logEvent(VIEW_ITEM, bundle)
            }
    }
}
