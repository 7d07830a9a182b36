/*
 * Exposes two navigation actions by delegating each to MultiVenueNavGraphDirections, so callers
 * get the same NavDirections that class builds. The private constructor leaves only the companion
 * functions usable.
 */
package io.te2.tickets.addTickets

import androidx.navigation.NavDirections
import io.te2.refapp.MultiVenueNavGraphDirections

class AddManualTicketFragmentLegacyDirections private constructor() {
    companion object {
        /**
         * Both flags default to true when omitted.
         */
        fun actionMultiVenueHomeFragmentToUserModuleNavigation(
            allowGuestEntry: Boolean = true,
            argsIsMultivenueIsComingFromMultiVenue: Boolean = true
        ): NavDirections =
            MultiVenueNavGraphDirections
                .actionMultiVenueHomeFragmentToUserModuleNavigation(
                    allowGuestEntry,
                    argsIsMultivenueIsComingFromMultiVenue
                )

        fun actionMultiVenueHomeFragment(): NavDirections =
            MultiVenueNavGraphDirections.actionMultiVenueHomeFragment()
    }
}
