package com.pelvirel.maplayr.model.utils

/**
 * The signed turn from one heading to another, the short way round, in -180 to 180 degrees: from 350
 * to 10 gives 20, from 10 to 350 gives -20.
 */
fun calculateSignedDifferenceDegrees(from: Float, to: Float): Float {
    val difference = ((to - from) % 360f + 360f) % 360f
    return if (difference > 180f) difference - 360f else difference
}
