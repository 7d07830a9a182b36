/*
 * Holds the splash fragment's two launch flags for navigation and converts them to and from a
 * Bundle, using the same key strings as the fragment's companion constants. Absent keys default to
 * true here, while the fragment's own reads default to false.
 */
package com.renvodex.android.te2.user

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserModuleSplashFragmentArgs(
    val allowGuestEntry: Boolean = true,
    val argsIsMultivenueIsComingFromMultiVenue: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("allowGuestEntry", this.allowGuestEntry)
        // This key must match ARGS_IS_MULTIVENUE in the fragment, or the fragment will not see the
        // flag.
        result.putBoolean("args_is_multivenue_isComingFromMultiVenue", this.argsIsMultivenueIsComingFromMultiVenue)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserModuleSplashFragmentArgs {
            bundle.classLoader = UserModuleSplashFragmentArgs::class.java.classLoader
            val __allowGuestEntry : Boolean
            // containsKey tells a missing key apart from a stored false, since getBoolean alone
            // returns false for both.
            if (bundle.containsKey("allowGuestEntry")) {
                __allowGuestEntry = bundle.getBoolean("allowGuestEntry")
            } else {
                __allowGuestEntry = true
            }
            val __argsIsMultivenueIsComingFromMultiVenue : Boolean
            if (bundle.containsKey("args_is_multivenue_isComingFromMultiVenue")) {
                __argsIsMultivenueIsComingFromMultiVenue = bundle.getBoolean("args_is_multivenue_isComingFromMultiVenue")
            } else {
                __argsIsMultivenueIsComingFromMultiVenue = true
            }
            return UserModuleSplashFragmentArgs(__allowGuestEntry, __argsIsMultivenueIsComingFromMultiVenue)
        }
    }
}
