@file:JvmName("d_2")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The size modifiers of foundation-layout as the compiled composables call them (sizes in dp). */
fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

fun m(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun e(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
