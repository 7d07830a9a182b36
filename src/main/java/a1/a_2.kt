@file:JvmName("a_2")

package a1

import androidx.compose.runtime.Composer

/**
 * Stores a layout node's composite key hash and hands it to the node; the compiled composables
 * call it once the key is new or changed.
 */
fun <T> s(key: Int, composer: Composer, hash: Int, block: T.(Int) -> Unit) {
    composer.updateRememberedValue(key)
    composer.apply(hash, block)
}
