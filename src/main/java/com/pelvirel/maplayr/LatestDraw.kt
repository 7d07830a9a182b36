/*
 * Pairs a frame context with the recorded layer picture to draw.
 */
package com.pelvirel.maplayr

import android.graphics.Picture

internal data class LatestDraw(val mapViewFrameContext: MapViewFrameContext, val mapLayersPicture: Picture)
