/*
 * Holds the typed navigation arguments for the edit profile screen and converts them to and from a
 * Bundle under the keys user_id and isComingFromMultiVenue. toBundle writes both values.
 * fromBundle requires both and throws IllegalArgumentException when either key is absent or
 * user_id holds null.
 */
package com.renvodex.android.te2.user.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EditProfileFragmentArgs(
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
        fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
            // Sets the bundle's class loader before any value is read from it.
            bundle.classLoader = EditProfileFragmentArgs::class.java.classLoader
            val __userId : String?
            if (bundle.containsKey("user_id")) {
                __userId = bundle.getString("user_id")
                // containsKey alone is not enough, because the key can be present with a null
                // value, which is rejected here.
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"user_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue")
            }
            val __isComingFromMultiVenue : Boolean
            // The key is checked first because getBoolean returns false for a missing key instead
            // of failing.
            if (bundle.containsKey("isComingFromMultiVenue")) {
                __isComingFromMultiVenue = bundle.getBoolean("isComingFromMultiVenue")
            } else {
                throw IllegalArgumentException("Required argument \"isComingFromMultiVenue\" is missing and does not have an android:defaultValue")
            }
            return EditProfileFragmentArgs(__userId, __isComingFromMultiVenue)
        }
    }
}
