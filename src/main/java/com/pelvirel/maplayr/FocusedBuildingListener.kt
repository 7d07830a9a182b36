package com.pelvirel.maplayr

import com.pelvirel.maplayr.model.map.Building

/**
 * Told when the camera comes close enough over a building for it to be focused, and when it leaves.
 */
interface FocusedBuildingListener {
    fun buildingDidBecomeFocused(building: Building)

    fun buildingDidBecomeUnfocused(building: Building)
}
