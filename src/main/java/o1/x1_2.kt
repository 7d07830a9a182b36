@file:JvmName("x1_2")

package o1

import aa.content
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

/** Material 3's Icon as the compiled composables call it: the tint packed, mask bits for the defaults. */
fun a(
    painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
    changed: Int, defaults: Int,
) = content(composer) {
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier ?: Modifier,
        tint = if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
    )
}

/** The icon's default size (Material's DefaultIconSizeModifier, 24 dp). */
@JvmField
val a: Modifier = Modifier.size(24.dp)
