/*
 * Holds two readiness flags, which both start false.
 */
package com.renvodex.android.te2.maps.view

class MapLoadingState(
    val isMapReady: Boolean = false,
    val arePoisReady: Boolean = false
) {
    /**
     * True only when both the map and the POIs are ready.
     */
    val isReady: Boolean get() = isMapReady && arePoisReady
}
