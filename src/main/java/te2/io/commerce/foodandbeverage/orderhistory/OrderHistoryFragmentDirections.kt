/*
 * Exposes two navigation actions by handing off to MultiVenueNavGraphDirections; the private
 * constructor leaves only the companion functions usable.
 */
package te2.io.commerce.foodandbeverage.orderhistory

import androidx.navigation.NavDirections
import io.te2.refapp.MultiVenueNavGraphDirections

class OrderHistoryFragmentDirections private constructor() {
    companion object {
        /**
         * Both flags default to true when the caller omits them and are passed on unchanged.
         */
        fun actionMultiVenueHomeFragmentToUserModuleNavigation(
            allowGuestEntry: Boolean = true,
            argsIsMultivenueIsComingFromMultiVenue: Boolean = true
        ): NavDirections = MultiVenueNavGraphDirections.actionMultiVenueHomeFragmentToUserModuleNavigation(
                allowGuestEntry, argsIsMultivenueIsComingFromMultiVenue)

        fun actionMultiVenueHomeFragment(): NavDirections =
            MultiVenueNavGraphDirections.actionMultiVenueHomeFragment()
    }
}
