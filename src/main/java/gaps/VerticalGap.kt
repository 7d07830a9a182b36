package gaps

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A vertical gap of [height] between two composables. Java calls it
 * `VerticalGapKt.verticalSpacer(height, composer, changed)` (the Java callers name it `AppScreensKt.verticalSpacer`). */
@Composable
@JvmName("verticalSpacer")
fun VerticalGap(height: Dp) {
    Spacer(Modifier.height(height))
}
