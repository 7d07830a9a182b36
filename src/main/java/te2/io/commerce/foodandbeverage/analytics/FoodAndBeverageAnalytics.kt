/*
 * Reports food-and-beverage screen views to analytics, with one fixed screen name per screen and
 * the user's current venue state attached to each report.
 */
package te2.io.commerce.foodandbeverage.analytics

import android.app.Activity
import com.renvodex.te2.core.analytics.DefaultFirebaseAnalytics
import te2.io.commerce.CommerceModule

object FoodAndBeverageAnalytics {

    /**
     * Venue presence and venue id are read from CommerceModule on every call, so each event
     * reflects the state at display time, not at screen creation.
     */
    fun sendFoodAndBeverageAnalyticsItem(activity: Activity, item: FoodAndBeverageAnalyticsItem, itemId : String = "") {
        DefaultFirebaseAnalytics.screenDisplayed(
            activity = activity,
            screenName = item.name,
            userInVenue = CommerceModule.isUserInVenue(),
            uiVenueId = CommerceModule.venueId,
            itemId = itemId)
    }

    /**
     * Because the class is sealed, only the objects below can be passed, which keeps every
     * reported screen name to this fixed set; name is sent unchanged as the screen name.
     */
    sealed class FoodAndBeverageAnalyticsItem(val name: String) {
        object PoiMenuList : FoodAndBeverageAnalyticsItem(name = "POIMenuList")

        object PoiMenu: FoodAndBeverageAnalyticsItem(name = "POIMenu")

        object FBCustomizeItem: FoodAndBeverageAnalyticsItem(name = "FBCustomizeItem")

        object FBCart: FoodAndBeverageAnalyticsItem(name = "FBCart")

        object FBFindDiscount: FoodAndBeverageAnalyticsItem(name = "FBFindDiscount")

        object FBFindDiscountList: FoodAndBeverageAnalyticsItem(name = "FBFindDiscountList")

        object FBSelectDiscount: FoodAndBeverageAnalyticsItem(name = "FBSelectDiscount")

        object FBBillingInfo: FoodAndBeverageAnalyticsItem(name = "FBBillingInfo")

        object FBOrderPending: FoodAndBeverageAnalyticsItem(name = "FBOrderPending")

        object FBOrderComplete: FoodAndBeverageAnalyticsItem(name = "FBOrderComplete")

        /**
         * This name lacks the FB prefix the others use, so reports for it appear under that exact
         * string.
         */
        object FBWebView: FoodAndBeverageAnalyticsItem(name= "Webview")

        object FBOrderHistory: FoodAndBeverageAnalyticsItem(name= "FBOrderHistory")

        object FBOrderHistoryDetails: FoodAndBeverageAnalyticsItem(name= "FBOrderHistoryDetails")
    }
}
