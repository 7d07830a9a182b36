/*
 * Before each frame, works out which buildings are focused, meaning both their influence area and
 * their influence span hold for the frame context, and tells listeners only about the change since
 * the previous frame. Unfocus events go out before focus events, and each building goes to each
 * listener in registration order. Saving and restoring the focused set through BuildingState means
 * buildings that were already focused do not raise focus events again after a restore.
 */
package com.pelvirel.maplayr.model.opengl.building

import com.pelvirel.maplayr.FocusedBuildingListener
import com.pelvirel.maplayr.MapView
import com.pelvirel.maplayr.MapViewFrameContext
import com.pelvirel.maplayr.model.map.Building
import com.pelvirel.maplayr.model.state.MapViewState

internal class BuildingManager : MapView.OnPreDrawListener {

    private val focusedBuildingListeners = ArrayList<FocusedBuildingListener>()

    private var focusedBuildings: Set<Building> = emptySet()

    private fun findInfluentialBuildings(mapViewFrameContext: MapViewFrameContext): Set<Building> = mapViewFrameContext
            .mapViewContext.mapContextImpl.buildings
            .filterTo(LinkedHashSet()) {
                it.influenceArea.isInfluential(mapViewFrameContext) &&
                        it.influenceSpan.isInfluential(mapViewFrameContext)
            }

    fun addListener(listener: FocusedBuildingListener) {
        focusedBuildingListeners.add(listener)
    }

    override fun onPreDraw(getMapViewFrameContext: () -> MapViewFrameContext?) {
        // With no frame context, the frame is skipped and the focused set stays as it was.
        val mapViewFrameContext = getMapViewFrameContext() ?: return

        val newFocusedBuildings = findInfluentialBuildings(mapViewFrameContext)
        val becomeFocusedBuildings = newFocusedBuildings - focusedBuildings
        val becomeUnfocusedBuildings = focusedBuildings - newFocusedBuildings

        // Updated before the callbacks run, so a listener that calls saveState from a callback
        // gets the new set.
        focusedBuildings = newFocusedBuildings

        for (unfocusedBuilding in becomeUnfocusedBuildings) {
            for (listener in focusedBuildingListeners) {
                listener.buildingDidBecomeUnfocused(unfocusedBuilding)
            }
        }

        for (focusedBuilding in becomeFocusedBuildings) {
            for (listener in focusedBuildingListeners) {
                listener.buildingDidBecomeFocused(focusedBuilding)
            }
        }
    }

    fun removeListener(listener: FocusedBuildingListener) {
        focusedBuildingListeners.remove(listener)
    }

    fun restoreState(mapViewState: MapViewState) {
        focusedBuildings = mapViewState.buildingState.focusedBuildings
    }

    fun saveState() = BuildingState(focusedBuildings)

}
