package com.renvodex.android.te2.maps

import com.renvodex.te2.core.livedata.Event
import com.renvodex.te2.core.model.Poi

/**
 * Enumerates the possible maps module navigation events, only includes events that will be observed from the parent Activity
 */
sealed class MapsModuleNavigationEvent {
    object OnGoToAccountSelected: MapsModuleNavigationEvent()
    /**
     * Wrapped in Event so each selection is handled once, even when the observer re-subscribes
     * after a configuration change.
     */
    data class OnPoiItemSelected(val event: Event<Poi>): MapsModuleNavigationEvent()
    data class OnFastTrackSelected(val rideId: String): MapsModuleNavigationEvent()
    data class OnPoiAssociatedEventClicked(val event: Event<String>): MapsModuleNavigationEvent()
    data class ReportPoiAssociatedEventClicked(val event: Event<Pair<String,String>>): MapsModuleNavigationEvent()
    /**
     * Carries the desired visibility rather than a toggle, so repeated events leave the bar in a
     * known state.
     */
    data class ShouldShowBottomNavigation(val shouldShow: Boolean): MapsModuleNavigationEvent()
}
