/*
 * Wraps the multi-venue graph's generated navigation actions so car finder fragments can go to the
 * user module or back to the multi-venue home.
 */
package biz.te2.carfinder.fragments

import androidx.navigation.NavDirections
import io.te2.refapp.MultiVenueNavGraphDirections

class CarFinderFragmentDirections private constructor() {
    companion object {
        /**
         * Both flags default to true, so a call with no arguments passes true, true to the
         * generated action.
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
