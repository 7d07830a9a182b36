package o1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object j0_2 {
    /**
     * Compose material's LocalContentAlpha under R8's name (Compose material is not served here): the alpha that
     * content such as icons applies to its colour, fully opaque unless a provider sets it.
     */
    @JvmField
    val a: ProvidableCompositionLocal<Float> = compositionLocalOf { 1f }
}
