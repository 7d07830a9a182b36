/*
 * Holds up to four optional layers of a single tile. The tile counts as empty only when all four
 * layers are null.
 */
package com.pelvirel.maplayr.model.map.tile

data class Tile<out T: Any>(
        val color: T? = null,
        val reflection: T? = null,
        val normal: T? = null,
        val lighting: T? = null
) {
    val isNotEmpty = color != null || reflection != null || normal != null || lighting != null

    val isEmpty = !isNotEmpty
}
