@file:JvmName("k5_2")

package s1

import aa.value
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

/** Material 3's card defaults as the compiled composables call them (elevation in dp, colour packed). */
fun f(defaultElevation: Float, composer: Composer, defaults: Int): CardElevation =
    value(composer) { CardDefaults.cardElevation(defaultElevation = defaultElevation.dp) }

fun i(containerColor: Long, composer: Composer, changed: Int, defaults: Int): CardColors =
    value(composer) { CardDefaults.cardColors(containerColor = color(containerColor)) }
