/*
 * Builds the navigation directions for the four actions that leave the user module splash screen.
 * Each companion factory wraps its arguments in a private data class that implements
 * NavDirections, so callers only ever see the interface. The navigation controller reads actionId
 * to pick the destination and reads the arguments getter to get a Bundle filled from the stored
 * values. The two account overview actions use the same argument keys, and so do the two
 * pre-sign-in actions. Each pair differs only in its action id, so a destination that reads those
 * keys works with either variant.
 */
package com.renvodex.android.te2.user

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor keeps this class from being created, so only the companion factories are
 * called.
 */
class UserModuleSplashFragmentDirections private constructor() {
    /**
     * Holds the user id and the multi-venue flag for the MV account overview action. Because it is
     * a data class, two instances with equal values compare equal.
     */
    private data class ActionUserModuleFragmentToAccountOverviewFragmentMV(val userId: String, val isComingFromMultiVenue: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_UserModuleFragment_to_AccountOverviewFragment_MV

        /**
         * Builds a new Bundle on every read, so a change a caller makes to a returned Bundle never
         * reaches a later read. The key strings must match the ones the destination reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("user_id", this.userId)
            result.putBoolean("isComingFromMultiVenue", this.isComingFromMultiVenue)
            return result
        }
    }

    private data class ActionUserModuleFragmentToAccountOverviewFragment(val userId: String, val isComingFromMultiVenue: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_UserModuleFragment_to_AccountOverviewFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("user_id", this.userId)
            result.putBoolean("isComingFromMultiVenue", this.isComingFromMultiVenue)
            return result
        }
    }

    /**
     * Both flags are non-null booleans, so every Bundle built here always contains both keys.
     */
    private data class ActionUserModuleFragmentToPreSignInFragmentMV(val argsShowPlugin: Boolean,
            val argsIsMultivenue: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_UserModuleFragment_to_PreSignInFragment_MV

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("args_show_plugin", this.argsShowPlugin)
            result.putBoolean("args_is_multivenue", this.argsIsMultivenue)
            return result
        }
    }

    private data class ActionUserModuleFragmentToPreSignInFragment(val argsShowPlugin: Boolean, val argsIsMultivenue:
            Boolean) : NavDirections {
        override val actionId: Int = R.id.action_UserModuleFragment_to_PreSignInFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("args_show_plugin", this.argsShowPlugin)
            result.putBoolean("args_is_multivenue", this.argsIsMultivenue)
            return result
        }
    }

    /**
     * Each factory returns the NavDirections interface and hides the private class. For example,
     * actionUserModuleFragmentToPreSignInFragment(true, false) yields a Bundle with
     * args_show_plugin=true and args_is_multivenue=false.
     */
    companion object {
        fun actionUserModuleFragmentToAccountOverviewFragmentMV(userId: String, isComingFromMultiVenue: Boolean):
                NavDirections = ActionUserModuleFragmentToAccountOverviewFragmentMV(userId, isComingFromMultiVenue)

        fun actionUserModuleFragmentToAccountOverviewFragment(userId: String, isComingFromMultiVenue: Boolean):
                NavDirections = ActionUserModuleFragmentToAccountOverviewFragment(userId, isComingFromMultiVenue)

        fun actionUserModuleFragmentToPreSignInFragmentMV(argsShowPlugin: Boolean, argsIsMultivenue: Boolean): NavDirections =
                ActionUserModuleFragmentToPreSignInFragmentMV(argsShowPlugin, argsIsMultivenue)

        fun actionUserModuleFragmentToPreSignInFragment(argsShowPlugin: Boolean, argsIsMultivenue: Boolean): NavDirections =
                ActionUserModuleFragmentToPreSignInFragment(argsShowPlugin, argsIsMultivenue)
    }
}
