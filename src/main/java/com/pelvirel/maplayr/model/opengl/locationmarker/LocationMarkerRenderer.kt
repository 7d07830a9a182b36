/*
 * Draws every location marker snapshot in a frame using three drawers that are built once for each
 * renderer. For each snapshot, in list order, the accuracy indicator is drawn only when an
 * accuracy is present. The bearing indicator is drawn only when a bearing is present, and the
 * marker dot is always drawn.
 */
package com.pelvirel.maplayr.model.opengl.locationmarker

import android.content.Context
import com.pelvirel.maplayr.MapViewFrameContext
import com.pelvirel.maplayr.model.opengl.garbage.GarbageCollector

class LocationMarkerRenderer(
    garbageCollector: GarbageCollector,
    context: Context,
) {
    private val marker = Marker(garbageCollector, context)
    private val horizontalAccuracyIndicator = HorizontalAccuracyIndicator(garbageCollector, context)
    private val bearingIndicator = BearingIndicator(garbageCollector, context)

    fun onDrawFrame(mapViewFrameContext: MapViewFrameContext) {
        mapViewFrameContext.locationMarkers.forEach { immutableLocationMarker ->
            if (immutableLocationMarker.geographicAccuracy != null) {
                // Skipped for snapshots whose geographicAccuracy is null, such as during a
                // transition where neither end had one.
                horizontalAccuracyIndicator.drawHorizontalAccuracyIndicator(
                    mapViewFrameContext = mapViewFrameContext,
                    geographicCoordinate = immutableLocationMarker.geographicCoordinate,
                    geographicAccuracy = immutableLocationMarker.geographicAccuracy,
                )
            }

            if (immutableLocationMarker.bearing != null) {
                bearingIndicator.drawBearingIndicator(
                    mapViewFrameContext = mapViewFrameContext,
                    geographicCoordinate = immutableLocationMarker.geographicCoordinate,
                    bearing = immutableLocationMarker.bearing,
                )
            }

            // Issued after both indicators, so the dot is always the last draw call for each
            // marker.
            marker.drawMarker(
                mapViewFrameContext = mapViewFrameContext,
                geographicCoordinate = immutableLocationMarker.geographicCoordinate,
            )
        }
    }
}
