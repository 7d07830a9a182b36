/*
 * Reports screen views for the BeldaVex screens. Each object in the sealed class carries a screen
 * name, and sendBeldaVexAnalyticsItem forwards that name to
 * DefaultFirebaseAnalytics.screenDisplayed along with the activity, the in-venue flag and the
 * venue id.
 */
package biz.te2.seasonpasses.analytics

import android.app.Activity

import com.renvodex.te2.core.analytics.DefaultFirebaseAnalytics

object BeldaVexAnalytics {


    /**
     * Because the class is sealed, callers can only pass these seven objects, so the set of screen
     * names stays fixed.
     */
    sealed class BeldaVexAnalyticsItem(val name: String) {
        object BeldaVex : BeldaVexAnalyticsItem("BeldaVex")
        object BeldaVexAdd : BeldaVexAnalyticsItem("BeldaVexAdd")
        object BeldaVexScan : BeldaVexAnalyticsItem("BeldaVexScan")
        object BeldaVexAddSuccess : BeldaVexAnalyticsItem("BeldaVexAddSuccess")
        object BeldaVexDetails : BeldaVexAnalyticsItem("BeldaVexDetails")
        object BeldaVexAddWallet : BeldaVexAnalyticsItem("BeldaVexAddWallet")
        object BeldaVexDetailsInfo : BeldaVexAnalyticsItem("BeldaVexDetailsInfo")
    }

    fun sendBeldaVexAnalyticsItem(activity: Activity, item: BeldaVexAnalyticsItem, isUserInVenue: Boolean, venueId: String) {
        DefaultFirebaseAnalytics.screenDisplayed(activity, item.name, isUserInVenue, venueId)
    }
}
