/*
 * Lists the navigation actions reachable from the order detail screen, each one delegating to
 * MultiVenueNavGraphDirections. The private constructor leaves the companion functions as the only
 * entry points.
 */
package te2.io.commerce.foodandbeverage.orderhistory

import androidx.navigation.NavDirections
import io.te2.refapp.MultiVenueNavGraphDirections

class OrderHistoryDetailFragmentDirections private constructor() {
    companion object {
        /**
         * Both flags default to true when the caller leaves them out.
         */
        fun actionMultiVenueHomeFragmentToUserModuleNavigation(allowGuestEntry: Boolean = true, argsIsMultivenueIsComingFromMultiVenue: Boolean = true): NavDirections = MultiVenueNavGraphDirections.actionMultiVenueHomeFragmentToUserModuleNavigation(allowGuestEntry, argsIsMultivenueIsComingFromMultiVenue)

        fun actionMultiVenueHomeFragment(): NavDirections = MultiVenueNavGraphDirections.actionMultiVenueHomeFragment()
    }
}
