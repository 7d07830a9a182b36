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

/** Ends a data class's toString: the last value, then the closing text. */
fun l(builder: StringBuilder, value: Long, end: String): String {
    builder.append(value)
    builder.append(end)
    return builder.toString()
}
