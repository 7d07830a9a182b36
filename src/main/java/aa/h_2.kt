@file:JvmName("h_2")

package aa

import androidx.compose.runtime.Composer

/**
 * The node updater that the compiled composables call (Compose's Updater.set, which Java can't
 * call): it writes a node property when the node is new or the value changed.
 */
fun <T, V> I(composer: Composer, value: V, block: T.(V) -> Unit) {
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply(value, block)
    }
}
