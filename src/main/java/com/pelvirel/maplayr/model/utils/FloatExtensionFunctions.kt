/*
 * Scales all four channels of a Color4, alpha included, by a float from either side.
 */
package com.pelvirel.maplayr.model.utils

import com.pelvirel.maplayr.model.color.Color4

operator fun Float.times(color: Color4): Color4 {
    return Color4(color.r * this, color.g * this, color.b * this, color.a * this)
}

operator fun Color4.times(value:Float): Color4 = value * this
