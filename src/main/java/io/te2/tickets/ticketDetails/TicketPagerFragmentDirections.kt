/*
 * Exposes two navigation actions for this screen, each forwarded unchanged to
 * MultiVenueNavGraphDirections. The private constructor leaves the companion functions as the only
 * entry points.
 */
package io.te2.tickets.ticketDetails

import androidx.navigation.NavDirections

import io.te2.refapp.MultiVenueNavGraphDirections

class TicketPagerFragmentDirections private constructor() {
    companion object {
        /**
         * Both flags default to true when the caller omits them.
         */
        fun actionMultiVenueHomeFragmentToUserModuleNavigation(allowGuestEntry: Boolean = true, argsIsMultivenueIsComingFromMultiVenue: Boolean = true): NavDirections = MultiVenueNavGraphDirections.actionMultiVenueHomeFragmentToUserModuleNavigation(allowGuestEntry, argsIsMultivenueIsComingFromMultiVenue)
        fun actionMultiVenueHomeFragment(): NavDirections = MultiVenueNavGraphDirections.actionMultiVenueHomeFragment()
    }
}
