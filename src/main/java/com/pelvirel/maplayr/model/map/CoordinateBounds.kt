package com.pelvirel.maplayr.model.map

/**
 * A generic pair of top-left and bottom-right corners of one type.
 */
data class CoordinateBounds<T>(val topLeft: T, val bottomRight: T)
