package app.poidetails

import kotlin.math.ceil

/** A text outline's stroke width in whole pixels, rounded up so a thin outline still shows. */
fun strokeWidthFrom(widthPixels: Float): Int = ceil(widthPixels).toInt()
