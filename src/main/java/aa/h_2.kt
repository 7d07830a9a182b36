@file:JvmName("h_2")

package aa

import androidx.compose.runtime.Composable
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

/**
 * Runs a composable from code that holds the composer itself (the compiled composables and the
 * bridges below their renamed names): the content is called as the compiled lambda it is.
 */
@Suppress("UNCHECKED_CAST")
fun content(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** The same for a composable that gives a value. */
@Suppress("UNCHECKED_CAST")
fun <T> value(composer: Composer, block: @Composable () -> T): T =
    (block as (Composer, Int) -> T).invoke(composer, 0)
