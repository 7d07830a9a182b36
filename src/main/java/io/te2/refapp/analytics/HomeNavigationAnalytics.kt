/*
 * Maps home navigation destinations to fixed screen names and reports each screen display through
 * DefaultFirebaseAnalytics, together with the venue id, whether the user is in the venue and an
 * optional item id.
 */
package io.te2.refapp.analytics

import android.app.Activity
import com.renvodex.te2.core.analytics.DefaultFirebaseAnalytics

object HomeNavigationAnalytics {

    sealed class HomeNavigationAnalyticsItem(val name: String) {
        object Home : HomeNavigationAnalyticsItem("Home")
        object BrandHome : HomeNavigationAnalyticsItem("BrandHome")

        object Store : HomeNavigationAnalyticsItem("Store")

        object HomeDining : HomeNavigationAnalyticsItem("Dining")

        object HomeRWT : HomeNavigationAnalyticsItem("HomeRWT")

        /**
         * HomeStore and Store share the name "Store", so events from the two cannot be told apart.
         */
        object HomeStore : HomeNavigationAnalyticsItem("Store")

        object Map : HomeNavigationAnalyticsItem("Map")

        object Info : HomeNavigationAnalyticsItem("InfoList")

        object User : HomeNavigationAnalyticsItem("User")

        object MessagesList : HomeNavigationAnalyticsItem("MessageList")

        object EventList : HomeNavigationAnalyticsItem("EventList")

        object EventListTrending : HomeNavigationAnalyticsItem("EventListTrending")

        object EventCal : HomeNavigationAnalyticsItem("EventCal")

    }

    /**
     * The reported screen name is the item's name string, not its object name; for example, Info
     * reports "InfoList". itemId defaults to an empty string.
     */
    fun sendHomeAnalyticsItem(activity: Activity, item: HomeNavigationAnalyticsItem, uiVenueId: String,
                              isUserInVenue: Boolean, itemId: String = "") {
        DefaultFirebaseAnalytics.screenDisplayed(activity, item.name, isUserInVenue, uiVenueId, itemId)
    }
}
