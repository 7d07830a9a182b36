/*
 * Each wrapper rebuilds the Compose value from the plain arguments and then calls the library.
 * Null modifiers, alignments and scales fall back to the library's defaults. Packed colour longs
 * become a Color through their unsigned bits. Only c emits UI, so only c runs inside the composer
 * through aa.content.
 */
@file:JvmName("a_2")

package androidx.compose.foundation

import aa.content
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * foundation's Image, background, border and clickable as the compiled composables call them:
 * colours as their packed longs, sizes in dp as plain floats, mask bits for the defaults.
 */
fun c(
    painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
    contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int,
    defaults: Int,
) = content(composer) {
    // Bit 32 of defaults resets alpha to 1f, so defaults = 32 with alpha 0.5 still draws fully
    // opaque; a null modifier, alignment or scale becomes Modifier, Center or Fit.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier ?: Modifier,
        alignment = alignment ?: Alignment.Center,
        contentScale = contentScale ?: ContentScale.Fit,
        alpha = if (defaults and 32 != 0) 1f else alpha,
        colorFilter = colorFilter,
    )
}

/**
 * toULong keeps the long's bits as they are, so Color gets the packed value itself and not a
 * number to convert; the shape is always RectangleShape.
 */
fun d(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()), RectangleShape)

/**
 * The same conversion as d, but with the caller's shape.
 */
fun e(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

/**
 * width is taken as dp, so 2f gives a 2.dp border.
 */
fun f(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
    modifier.border(width.dp, Color(color.toULong()), shape)

/**
 * Bit 1 of defaults forces enabled to true, so enabled = false with defaults = 1 still gives a
 * clickable modifier.
 */
fun j(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, defaults: Int): Modifier =
    modifier.clickable(enabled = defaults and 1 != 0 || enabled, onClickLabel = onClickLabel, onClick = onClick)

/**
 * enabled and the click label stay at clickable's defaults.
 */
fun l(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
