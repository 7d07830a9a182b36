/*
 * Turns a UserModuleScreen request into a generated navigation action and passes it to the
 * NavController supplied at construction. Pre-sign-in and account overview use actions from the
 * splash destination. Edit profile uses the action from the account overview destination.
 */
package com.renvodex.android.te2.user.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.renvodex.android.te2.user.UserModuleSplashFragmentDirections
import com.renvodex.android.te2.user.fragment.AccountOverviewFragmentDirections

class UserModuleNavigationDelegate constructor(private val navController: NavController) {

    /**
     * Navigates to the given user module screen, picking the multi-venue action where applicable.
     */
    fun showScreen(screen: UserModuleScreen) {
        // The when is an expression over the sealed UserModuleScreen, so a new subtype stops
        // compilation until it gets a branch here.
        navController.navigate(when (screen) {
            is UserModuleScreen.PreSignInScreen -> if (screen.isComingFromMultiVenue) {
                // The MV action is picked only when isComingFromMultiVenue is true, but the flag
                // is still passed as an argument on both paths.
                UserModuleSplashFragmentDirections.actionUserModuleFragmentToPreSignInFragmentMV(true, screen.isComingFromMultiVenue)
            } else {
                UserModuleSplashFragmentDirections.actionUserModuleFragmentToPreSignInFragment(true, screen.isComingFromMultiVenue)
            }
            is UserModuleScreen.AccountOverviewScreen -> if (screen.isComingFromMultiVenue) {
                UserModuleSplashFragmentDirections.actionUserModuleFragmentToAccountOverviewFragmentMV(screen.userUid, screen.isComingFromMultiVenue)
            } else {
                UserModuleSplashFragmentDirections.actionUserModuleFragmentToAccountOverviewFragment(screen.userUid, screen.isComingFromMultiVenue)
            }
            is UserModuleScreen.EditProfileScreen -> AccountOverviewFragmentDirections.actionAccountOverviewFragmentToEditProfileFragment(screen.userUid, screen.isComingFromMultiVenue)
        })
    }
}
