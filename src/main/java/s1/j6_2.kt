/*
 * Draws Material 3's indeterminate circular progress indicator from flat arguments. Colours arrive
 * as packed longs, the stroke width as a plain float in dp, and the cap as an int code. Bits of
 * the defaults mask pick the library defaults over the passed values.
 */
@file:JvmName("j6_2")

package s1

import aa.content
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/** Material 3's indeterminate CircularProgressIndicator as the compiled composables call it (mask bits: defaults). */
fun a(
    modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer,
    changed: Int, defaults: Int,
) = content(composer) {
    // Mask bits: 2 is colour, 4 is stroke width, 8 is track colour, and 16 forces a Square cap;
    // otherwise cap 0 is Butt, 1 is Round and any other value is Square. For example, defaults 6
    // keeps the passed track colour and cap.
    CircularProgressIndicator(
        modifier = modifier ?: Modifier,
        color = if (defaults and 2 != 0) ProgressIndicatorDefaults.circularColor else color(color),
        strokeWidth = if (defaults and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
        trackColor = if (defaults and 8 != 0) ProgressIndicatorDefaults.circularTrackColor else color(trackColor),
        strokeCap = if (defaults and 16 != 0) StrokeCap.Square else if (strokeCap == 0) StrokeCap.Butt
        else if (strokeCap == 1) StrokeCap.Round else StrokeCap.Square,
    )
}
