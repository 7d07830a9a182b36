package gaps

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A horizontal gap of [width] between two composables. Java calls
 * it `HorizontalGapKt.horizontalSpacer(width, composer, changed)` (the Java callers name it `AppScreensKt.horizontalSpacer`). */
@Composable
@JvmName("horizontalSpacer")
fun HorizontalGap(width: Dp) {
    Spacer(Modifier.width(width))
}
