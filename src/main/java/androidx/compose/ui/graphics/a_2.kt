@file:JvmName("a_2")

package androidx.compose.ui.graphics

import android.graphics.PorterDuff

/** Colour and blend-mode conversions as the compiled composables call them (colours as packed longs). */
fun d(argb: Long): Long = Color(argb).value.toLong()

/** The packed value of `Color.Unspecified`. */
val unspecified: Long get() = Color.Unspecified.value.toLong()

/** Compose's tint filter of a packed colour in its default blend mode, SrcIn (5), as the compiled bottom bar makes it. */
fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))

fun x(color: Long): Int = Color(color.toULong()).toArgb()

/** The platform mode of a Compose blend mode, by its number. */
fun A(blendMode: Int): PorterDuff.Mode = when (blendMode) {
    0 -> PorterDuff.Mode.CLEAR
    1 -> PorterDuff.Mode.SRC
    2 -> PorterDuff.Mode.DST
    4 -> PorterDuff.Mode.DST_OVER
    5 -> PorterDuff.Mode.SRC_IN
    6 -> PorterDuff.Mode.DST_IN
    7 -> PorterDuff.Mode.SRC_OUT
    8 -> PorterDuff.Mode.DST_OUT
    9 -> PorterDuff.Mode.SRC_ATOP
    10 -> PorterDuff.Mode.DST_ATOP
    11 -> PorterDuff.Mode.XOR
    12 -> PorterDuff.Mode.ADD
    13 -> PorterDuff.Mode.MULTIPLY
    14 -> PorterDuff.Mode.SCREEN
    15 -> PorterDuff.Mode.OVERLAY
    16 -> PorterDuff.Mode.DARKEN
    17 -> PorterDuff.Mode.LIGHTEN
    else -> PorterDuff.Mode.SRC_OVER
}
