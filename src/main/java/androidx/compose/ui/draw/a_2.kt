@file:JvmName("a_2")

package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** The draw modifiers, as the compiled composables call them. */
fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

fun i(modifier: Modifier, scaleX: Float, scaleY: Float): Modifier = modifier.scale(scaleX, scaleY)
