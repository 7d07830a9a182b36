/*
 * Draws Material 3's floating action button from flat arguments. Colours are packed longs. A null
 * shape, elevation or interaction source falls back to the library default. The content arrives
 * untyped and is cast to a composable lambda, which throws if it is anything else. Defaults-mask
 * bits choose the theme colours.
 */
@file:JvmName("o4_2")

package s1

import aa.content
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Material 3's FloatingActionButton as the compiled composables call it: colours packed, mask bits for defaults, the
 * content the composable lambda that they build.
 */
@Suppress("UNCHECKED_CAST")
fun a(
    onClick: () -> Unit, modifier: Modifier?, shape: Shape?, containerColor: Long, contentColor: Long,
    elevation: FloatingActionButtonElevation?, interactionSource: MutableInteractionSource?,
    content: Any, composer: Composer, changed: Int, defaults: Int,
) = content(composer) {
    // The container colour is resolved first because the default content colour is derived from
    // it; bit 8 selects the theme's container colour.
    val container = if (defaults and 8 != 0) FloatingActionButtonDefaults.containerColor else color(containerColor)
    // Bit 16 makes contentColorFor pick the colour that pairs with the container. With defaults
    // 24, both colours come from the theme. A missing interaction source is remembered, so the
    // same one lasts across recompositions.
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier ?: Modifier,
        shape = shape ?: FloatingActionButtonDefaults.shape,
        containerColor = container,
        contentColor = if (defaults and 16 != 0) contentColorFor(container) else color(contentColor),
        elevation = elevation ?: FloatingActionButtonDefaults.elevation(),
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
        content = content as @Composable () -> Unit,
    )
}
