/*
 * Converts the account overview screen's two navigation arguments, a user id and a multi-venue
 * flag, between a Bundle and a typed value. toBundle writes them under the keys "user_id" and
 * "isComingFromMultiVenue". fromBundle reads the same keys back, and
 * AccountOverviewFragmentDirections writes them too, so all three must use the same key strings.
 */
package com.renvodex.android.te2.user.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import java.lang.IllegalArgumentException

data class AccountOverviewFragmentArgs(
    val userId: String,
    val isComingFromMultiVenue: Boolean
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("user_id", this.userId)
        result.putBoolean("isComingFromMultiVenue", this.isComingFromMultiVenue)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountOverviewFragmentArgs {
            // Sets the class loader before any read, so the bundle is unpacked with this class's
            // loader.
            bundle.setClassLoader(AccountOverviewFragmentArgs::class.java.classLoader)
            val __userId : String?
            if (bundle.containsKey("user_id")) {
                __userId = bundle.getString("user_id")
                // The key can be present but hold null, and getString then returns null; that case
                // is rejected so userId stays non-null.
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"user_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue")
            }
            val __isComingFromMultiVenue : Boolean
            if (bundle.containsKey("isComingFromMultiVenue")) {
                // Presence is checked first because getBoolean returns false for a missing key,
                // and that would look the same as an explicit false.
                __isComingFromMultiVenue = bundle.getBoolean("isComingFromMultiVenue")
            } else {
                throw IllegalArgumentException("Required argument \"isComingFromMultiVenue\" is missing and does not have an android:defaultValue")
            }
            return AccountOverviewFragmentArgs(__userId, __isComingFromMultiVenue)
        }
    }
}
