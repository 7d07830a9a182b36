/*
 * Holds a color transformation phase and a lights intensity; either one is null when it has no
 * value.
 */
package com.pelvirel.maplayr.model.opengl.colortransformation

internal data class Effects(
    val colorTransformationPhase: Float?,
    val lightsIntensity: Float?
)
