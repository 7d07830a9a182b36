/*
 * Sends screen-view and user-action events to DefaultFirebaseAnalytics, with the sealed classes
 * below fixing which event names can be sent.
 */
package io.te2.tickets.analytics

import android.app.Activity

import com.renvodex.te2.core.analytics.DefaultFirebaseAnalytics

import io.te2.tickets.TicketsModule

object TicketsAnalytics {
    /**
     * Venue status and venue id are read from TicketsModule.instance on every call, so each screen
     * event reports the config as it is at that moment.
     */
    fun sendTicketsAnalyticsItem(activity: Activity, item: TicketsAnalyticsItem) =
            DefaultFirebaseAnalytics.screenDisplayed(activity, item.name, TicketsModule.instance.ticketsConfig.isUserInVenue(), TicketsModule.instance.ticketsConfig.venueId)

    fun actionPerformed(activity: Activity, ticketsAnalyticsAction: TicketsAnalyticsAction) =
            DefaultFirebaseAnalytics.actionPerformed(activity, ticketsAnalyticsAction.name)

    sealed class TicketsAnalyticsItem(val name: String) {
        object TicketDetails : TicketsAnalyticsItem("TicketDetails")
        object TicketAdd : TicketsAnalyticsItem("TicketAdd")
        object TicketPreviewPhoto : TicketsAnalyticsItem("TicketPreviewPhoto")
        object TicketConfirmPhoto : TicketsAnalyticsItem("TicketConfirmPhoto")
    }

    /**
     * These names are passed as the action name; for example, BarcodeFullscreenAction sends
     * "barcode_full_screen".
     */
    sealed class TicketsAnalyticsAction(val name: String) {
        object BarcodeScanEdgeAction : TicketsAnalyticsAction("barcode_scan_EDGE")
        object BarcodeFullscreenAction : TicketsAnalyticsAction("barcode_full_screen")
    }
}
