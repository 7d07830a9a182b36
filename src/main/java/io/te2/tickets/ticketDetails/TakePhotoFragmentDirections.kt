/*
 * Companion functions return navigation directions for this screen by delegating to
 * MultiVenueNavGraphDirections, so callers get the graph-wide actions; both flags default to true
 * when left out.
 */
package io.te2.tickets.ticketDetails

import androidx.navigation.NavDirections
import io.te2.refapp.MultiVenueNavGraphDirections

class TakePhotoFragmentDirections private constructor() {
  companion object {
    fun actionMultiVenueHomeFragmentToUserModuleNavigation(
      allowGuestEntry: Boolean = true,
      argsIsMultivenueIsComingFromMultiVenue: Boolean = true
    ): NavDirections =
        MultiVenueNavGraphDirections.actionMultiVenueHomeFragmentToUserModuleNavigation(allowGuestEntry,
        argsIsMultivenueIsComingFromMultiVenue)

    fun actionMultiVenueHomeFragment(): NavDirections =
        MultiVenueNavGraphDirections.actionMultiVenueHomeFragment()
  }
}
