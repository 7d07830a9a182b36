@file:JvmName("e_2")

package cw

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import o2.w_2

/**
 * Compose's gradient brushes as the compiled theme calls them (Brush's companion, which Java can't
 * call with colours): the colours come as boxed packed values (o2.w_2).
 */
fun A0(colors: List<w_2>): Brush = Brush.linearGradient(colors.map { Color(it.a.toULong()) })

fun q0(colorStops: Array<Pair<Float, w_2>>): Brush =
    Brush.linearGradient(*colorStops.map { (stop, color) -> stop to Color(color.a.toULong()) }.toTypedArray())
