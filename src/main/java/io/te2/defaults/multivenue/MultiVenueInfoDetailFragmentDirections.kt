/*
 * Exposes the two navigation actions available from the info detail screen by delegating to
 * MultiVenueNavGraphDirections. The private constructor leaves the companion functions as the only
 * way in.
 */
package io.te2.defaults.multivenue

import androidx.navigation.NavDirections
import io.te2.refapp.MultiVenueNavGraphDirections

class MultiVenueInfoDetailFragmentDirections private constructor() {
    companion object {
        /**
         * Both flags default to true when omitted.
         */
        fun actionMultiVenueHomeFragmentToUserModuleNavigation(
            allowGuestEntry: Boolean = true,
            argsIsMultivenueIsComingFromMultiVenue: Boolean = true
        ): NavDirections = MultiVenueNavGraphDirections.actionMultiVenueHomeFragmentToUserModuleNavigation(allowGuestEntry, argsIsMultivenueIsComingFromMultiVenue)

        fun actionMultiVenueHomeFragment(): NavDirections = MultiVenueNavGraphDirections.actionMultiVenueHomeFragment()
    }
}
