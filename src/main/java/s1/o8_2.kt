/*
 * Draws Material 3's Surface from flat arguments. Colours are packed longs, and elevations arrive
 * as plain floats that become dp. Defaults-mask bits choose the theme colours or zero elevations,
 * and a null shape falls back to RectangleShape.
 */
@file:JvmName("o8_2")

package s1

import aa.content
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Material 3's Surface as the compiled composables call it: colours packed, elevations in dp, mask bits for defaults. */
fun a(
    modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
    shadowElevation: Float, border: BorderStroke?, content: @Composable () -> Unit, composer: Composer,
    changed: Int, defaults: Int,
) = content(composer) {
    // Resolved before the Surface call because the default content colour pairs with it; bit 4
    // takes the colour scheme's surface.
    val surfaceColor = if (defaults and 4 != 0) MaterialTheme.colorScheme.surface else color(color)
    // Bit 8 derives the content colour from the surface colour, bit 16 sets the tonal elevation to
    // 0 dp, and bit 32 sets the shadow elevation to 0 dp. For example, defaults 48 draws the
    // packed colours flat.
    Surface(
        modifier = modifier ?: Modifier,
        shape = shape ?: RectangleShape,
        color = surfaceColor,
        contentColor = if (defaults and 8 != 0) contentColorFor(surfaceColor) else color(contentColor),
        tonalElevation = if (defaults and 16 != 0) 0.dp else tonalElevation.dp,
        shadowElevation = if (defaults and 32 != 0) 0.dp else shadowElevation.dp,
        border = border,
        content = content,
    )
}
