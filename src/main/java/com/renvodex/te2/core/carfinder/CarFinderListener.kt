/*
 * Declares five callbacks an implementer receives for location actions and bottom-navigation
 * visibility.
 */
package com.renvodex.te2.core.carfinder

interface CarFinderListener {
    fun onSaveLocationClicked()
    fun onDirectionsClicked()
    fun onChangeLocationClicked()
    fun onLocationViewed()
    fun showBottomNavigation(shouldShowBottomNavigation: Boolean)
}
