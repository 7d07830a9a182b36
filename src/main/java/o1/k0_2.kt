package o1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import o2.w_2

object k0_2 {
    /**
     * Compose material's LocalContentColor under R8's name (Compose material is not served here), holding the
     * colour boxed as compiled Java reads it (o2.w_2): black unless a provider sets it, as in material.
     */
    @JvmField
    val a: ProvidableCompositionLocal<w_2> = compositionLocalOf { w_2(Color.Black.value.toLong()) }
}
