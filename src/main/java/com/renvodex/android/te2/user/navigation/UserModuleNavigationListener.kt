/*
 * Callback contract for asking that a given user-module screen be shown.
 */
package com.renvodex.android.te2.user.navigation

interface UserModuleNavigationListener {

    fun showUserModuleScreen(screen: UserModuleScreen)
}
