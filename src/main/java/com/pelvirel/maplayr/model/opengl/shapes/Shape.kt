package com.pelvirel.maplayr.model.opengl.shapes

import com.pelvirel.maplayr.model.color.Color4

/**
 * A path stroked on the map, such as a walking route, in one colour and width.
 */
data class Shape(
    val path: Path,
    val strokeColor4: Color4,
    val strokeWidth: Float
)
