package app.images

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/**
 * What a POI's cover image shows while it loads and when it has no address: a plain light-grey fill.
 */
object CoverImagePainters {
    val placeholder: Painter = ColorPainter(Color.LightGray)
    val fallback: Painter = ColorPainter(Color.LightGray)
}
