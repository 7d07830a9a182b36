/*
 * Exposes this fragment's navigation actions, each forwarding to the shared graph directions
 * object; the private constructor leaves only the companion functions usable.
 */
package io.te2.tickets.addTickets

import androidx.navigation.NavDirections
import io.te2.refapp.MultiVenueNavGraphDirections

class AddManualTicketFragmentDirections private constructor() {
    companion object {
        /**
         * Both flags default to true and pass through unchanged, in the same order.
         */
        fun actionMultiVenueHomeFragmentToUserModuleNavigation(allowGuestEntry: Boolean = true, argsIsMultivenueIsComingFromMultiVenue: Boolean = true): NavDirections {
            return MultiVenueNavGraphDirections.actionMultiVenueHomeFragmentToUserModuleNavigation(allowGuestEntry, argsIsMultivenueIsComingFromMultiVenue)
        }

        fun actionMultiVenueHomeFragment(): NavDirections {
            return MultiVenueNavGraphDirections.actionMultiVenueHomeFragment()
        }
    }
}
