/*
 * Sealed set of user-module destinations with their navigation arguments: every case carries the
 * multi-venue flag, and the last two also carry a userUid.
 */
package com.renvodex.android.te2.user.navigation

sealed class UserModuleScreen {
    data class PreSignInScreen(val isComingFromMultiVenue: Boolean) : UserModuleScreen()
    data class AccountOverviewScreen(val userUid: String, val isComingFromMultiVenue: Boolean) : UserModuleScreen()
    data class EditProfileScreen(val userUid: String, val isComingFromMultiVenue: Boolean) : UserModuleScreen()
}
