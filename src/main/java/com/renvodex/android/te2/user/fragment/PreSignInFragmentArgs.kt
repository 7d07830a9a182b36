/*
 * Converts the pre-sign-in navigation arguments to and from a Bundle, using the same keys that
 * PreSignInFragment reads in onCreate. toBundle writes both flags, and fromBundle requires both
 * flags. The prompt flag is never written, so a fragment built from this bundle reads
 * isFromSignInPrompt as false.
 */
package com.renvodex.android.te2.user.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class PreSignInFragmentArgs(
        val argsShowPlugin: Boolean,
        val argsIsMultivenue: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("args_show_plugin", this.argsShowPlugin)
        result.putBoolean("args_is_multivenue", this.argsIsMultivenue)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreSignInFragmentArgs {
            bundle.classLoader = PreSignInFragmentArgs::class.java.classLoader
            val __argsShowPlugin : Boolean
            // getBoolean returns false for a missing key, so containsKey is the only way to tell a
            // missing argument from an explicit false and fail fast.
            if (bundle.containsKey("args_show_plugin")) {
                __argsShowPlugin = bundle.getBoolean("args_show_plugin")
            } else {
                throw IllegalArgumentException("Required argument \"args_show_plugin\" is missing and does not have an android:defaultValue")
            }
            val __argsIsMultivenue : Boolean
            if (bundle.containsKey("args_is_multivenue")) {
                __argsIsMultivenue = bundle.getBoolean("args_is_multivenue")
            } else {
                throw IllegalArgumentException("Required argument \"args_is_multivenue\" is missing and does not have an android:defaultValue")
            }
            return PreSignInFragmentArgs(__argsShowPlugin, __argsIsMultivenue)
        }
    }
}
