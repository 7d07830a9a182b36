/*
 * Builds NavDirections for two navigation actions that leave the multi-venue home screen. The
 * private constructor leaves the companion functions as the only entry point.
 */
package io.te2.refapp

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MultiVenueNavGraphDirections private constructor() {
    companion object {
        fun actionMultiVenueHomeFragmentToUserModuleNavigation(
            allowGuestEntry: Boolean = true,
            argsIsMultivenueIsComingFromMultiVenue: Boolean = true
        ): NavDirections = ActionMultiVenueHomeFragmentToUserModuleNavigation(allowGuestEntry, argsIsMultivenueIsComingFromMultiVenue)

        /**
         * Action with no arguments; ActionOnlyNavDirections supplies an empty Bundle.
         */
        fun actionMultiVenueHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_multiVenueHomeFragment)
    }

    private data class ActionMultiVenueHomeFragmentToUserModuleNavigation(
            val allowGuestEntry: Boolean = true,
            val argsIsMultivenueIsComingFromMultiVenue: Boolean = true
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_multiVenueHomeFragment_to_user_module_navigation
        /**
         * A fresh Bundle is built on each access. The key strings are what the receiving side
         * looks up, so renaming one breaks that lookup. Both flags default to true when callers
         * omit them.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
            putBoolean("allowGuestEntry", allowGuestEntry)
            putBoolean("args_is_multivenue_isComingFromMultiVenue", argsIsMultivenueIsComingFromMultiVenue)
        }
    }
}
