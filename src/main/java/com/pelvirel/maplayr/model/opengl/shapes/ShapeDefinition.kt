package com.pelvirel.maplayr.model.opengl.shapes

import com.pelvirel.maplayr.model.color.Color4

/**
 * How the shapes on one terrain are tinted: the terrain's mix colour and its alpha.
 */
internal data class ShapeDefinition(val mixColor: Color4, val alpha: Float)
