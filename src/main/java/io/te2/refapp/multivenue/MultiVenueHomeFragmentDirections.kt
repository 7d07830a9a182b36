/*
 * Navigation directions out of the multi-venue home screen. One action is local to this fragment
 * and takes no arguments. The other two delegate to the graph-level directions, so they stay
 * consistent with that graph.
 */
package io.te2.refapp.multivenue

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.te2.refapp.MultiVenueNavGraphDirections
import io.te2.refapp.R

class MultiVenueHomeFragmentDirections private constructor() {
  companion object {
    fun actionMultiVenueHomeFragmentToInfoListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_multiVenueHomeFragment_to_infoListFragment)

    /**
     * Both flags default to true, so a call with no arguments allows guest entry and marks the
     * entry as coming from multi-venue.
     */
    fun actionMultiVenueHomeFragmentToUserModuleNavigation(
      allowGuestEntry: Boolean = true,
      argsIsMultivenueIsComingFromMultiVenue: Boolean = true
  ): NavDirections = MultiVenueNavGraphDirections.actionMultiVenueHomeFragmentToUserModuleNavigation(allowGuestEntry, argsIsMultivenueIsComingFromMultiVenue)

    fun actionMultiVenueHomeFragment(): NavDirections =
        MultiVenueNavGraphDirections.actionMultiVenueHomeFragment()
  }
}
