package io.te2.refapp

import com.renvodex.android.te2.user.navigation.UserModuleNavigationListener
import io.te2.defaults.BaseNavigationListener

/**
 * Combines the base and user-module navigation callbacks with two extra destinations.
 */
interface NavigationListener : BaseNavigationListener, UserModuleNavigationListener {
    /**Navigate to FunPix**/
    fun showFunPix()

    /**Navigate to Season Pass**/
    fun showBeldaVex()
}
