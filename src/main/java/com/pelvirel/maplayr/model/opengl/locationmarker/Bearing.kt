package com.pelvirel.maplayr.model.opengl.locationmarker

/**
 * A heading in degrees clockwise from north, and how many degrees either side it may be off.
 */
data class Bearing(val bearing: Float, val bearingAccuracyDegrees: Float)
