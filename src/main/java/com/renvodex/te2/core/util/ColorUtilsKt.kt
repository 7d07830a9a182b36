/*
 * Resolves theme color attributes and darkens colors in HSL space. darken takes the HSV values
 * from Color, converts them to HSL, lowers the lightness and converts back, because Color offers
 * HSV conversions.
 */
@file:JvmName("ColorUtilsKt")

package com.renvodex.te2.core.util

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue

fun Activity.getThemeColorFromAttrId(colorAttrId: Int): Int {
    // A null theme leaves data at its default of 0.
    return TypedValue().also { typedValue ->
        theme?.resolveAttribute(colorAttrId, typedValue, true)
    }.data
}

fun Int.darken(amount: Int = 3): Int {
    val hsv = FloatArray(3)
    Color.colorToHSV(this, hsv)
    val hsl = hsv2hsl(hsv)
    // amount is in lightness percent, so the default 3 turns L 0.50 into 0.47.
    hsl[2] -= amount / 100f
    if (hsl[2] < 0) hsl[2] = 0f
    return Color.HSVToColor(hsl2hsv(hsl))
}

private fun hsv2hsl(hsv: FloatArray): FloatArray {
    val h = hsv[0]
    val s = hsv[1]
    var v = hsv[2]
    val newL = (2f - s) * v
    v *= s
    // Divides by the smaller of L and 2 - L; when that is zero (black or white) saturation is 0.
    val d = if (newL < 1f) newL else 2f - newL
    v = if (d == 0f) 0f else v / d
    if (v > 1f) v = 1f
    return floatArrayOf(h, v, newL / 2f)
}

private fun hsl2hsv(hsl: FloatArray): FloatArray {
    val h = hsl[0]
    val s = hsl[1]
    val l = hsl[2]
    var newS = s * if (l < 0.5) l else (1 - l)
    return floatArrayOf(h, if (l + newS == 0f) 0f else 2f * newS / (l + newS), l + newS)
}
