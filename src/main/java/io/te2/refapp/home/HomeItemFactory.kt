/*
 * Builds home-screen list items with one overload per content kind. Each overload creates a fresh
 * item, fills only the field or fields for that kind, and stamps an integer view type. The codes
 * used are 1 for navigation tiles, 2 for opening hours, 3 for weather, 4 for lift and trails, 5
 * for an event, 6 for a message, 7 for a label, 8 for a map tile and 9 for order status. All other
 * fields stay at whatever the item's constructor gives them.
 */
package io.te2.refapp.home

import com.renvodex.android.te2.events.events2.CompleteEvent
import com.renvodex.te2.core.model.Message

object HomeItemFactory {
    fun newInstance(homeNavigationOptions: List<HomeNavigationTileConfig>): HomeItem {
        val homeItem = HomeItem()
        homeItem.homeNavigationOptions = homeNavigationOptions
        homeItem.type = 1 // navigation tiles view type
        return homeItem
    }

    fun newInstance(openingHours: HoursItem): HomeItem {
        val homeItem = HomeItem()
        homeItem.openingHours = openingHours
        homeItem.type = 2 // opening hours view type
        return homeItem
    }

    fun newInstance(weather: HomeWeatherConfig): HomeItem {
        val homeItem = HomeItem()
        homeItem.weather = weather
        homeItem.type = 3 // weather view type
        return homeItem
    }

    fun newInstance(event: CompleteEvent): HomeEventItem {
        val homeEventItem = HomeEventItem(event)
        homeEventItem.type = 5 // event view type
        return homeEventItem
    }

    fun newInstance(message: Message): HomeMessageItem {
        val homeMessageItem = HomeMessageItem()
        homeMessageItem.message = message
        homeMessageItem.type = 6 // message view type
        return homeMessageItem
    }

    fun newInstance(label: String): HomeItem {
        val homeItem = HomeItem()
        homeItem.label = label
        homeItem.type = 7 // label view type
        return homeItem
    }

    fun newInstance(homeMapTileConfig: HomeMapTileConfig): HomeItem {
        val homeItem = HomeItem()
        homeItem.homeMapTileConfig = homeMapTileConfig
        homeItem.type = 8 // map tile view type
        return homeItem
    }

    /**
     * All three arguments are stored as given, with no checks. The Boolean goes into isPending, so
     * a caller's false still yields a type 9 item.
     */
    fun newInstance(isFoodAndBevPending: Boolean, orderId: String, poiName: String): HomeItem {
        val homeItem = HomeItem()
        homeItem.isPending = isFoodAndBevPending
        homeItem.orderId = orderId
        homeItem.poiName = poiName
        homeItem.type = 9 // order status view type
        return homeItem
    }

    /**
     * Code 4 is written last but sits between weather (3) and event (5), so codes 1 to 9 are each
     * used exactly once; a new overload needs a code not already taken.
     */
    fun newInstance(liftTrails: HomeLiftTrailsConfig): HomeItem {
        val homeItem = HomeItem()
        homeItem.liftTrails = liftTrails
        homeItem.type = 4 // lift and trails status view type
        return homeItem
    }
}
