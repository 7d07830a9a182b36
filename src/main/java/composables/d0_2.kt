@file:JvmName("d0_2")

package composables

import aa.value
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** Compose's rememberVectorPainter as the compiled composables call it (with the composer in hand). */
fun o(image: u2.f_2, composer: Composer): VectorPainter = value(composer) { rememberVectorPainter(image.a) }
