/*
 * Reports car finder screen views to Firebase analytics, tagging each one with the current venue
 * id and whether the user is marked as in that venue in CarFinderModule.
 */
package biz.te2.carfinder.analytics

import android.app.Activity
import biz.te2.carfinder.CarFinderModule
import com.renvodex.te2.core.analytics.DefaultFirebaseAnalytics

object CarFinderAnalytics {

    fun sendCarFinderAnalyticsItem(activity: Activity, item: CarFinderAnalyticsItem) {
        DefaultFirebaseAnalytics.screenDisplayed(
            activity,
            item.name,
            userInVenue = CarFinderModule.isUserInVenue(),
            uiVenueId = CarFinderModule.venueId
        )
    }

    /**
     * The name string is what gets reported as the screen name, so renaming it changes the
     * reported screen.
     */
    sealed class CarFinderAnalyticsItem(val name: String) {
        object CarFinder : CarFinderAnalyticsItem("CarFinder")
        object CarFinderSaved : CarFinderAnalyticsItem("CarFinderSaved")
        object CarFinderReturned : CarFinderAnalyticsItem("CarFinderReturned")
    }
}
