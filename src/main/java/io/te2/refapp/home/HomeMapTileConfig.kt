/*
 * Holds a map tile's optional drawable, title and description, all mutable.
 */
package io.te2.refapp.home

import android.graphics.drawable.Drawable

class HomeMapTileConfig(
    var drawable: Drawable?,
    var title: String?,
    var description: String?
)
