@file:JvmName("TextStyles")

package androidx.compose.ui.text

import s1.color
import s1.textUnit

/**
 * R8's TextStyle copy as the compiled composables call it: the colour and the text size packed, and a mask whose bits
 * mark the values that stay the base style's.
 */
fun b(unused: Int, defaults: Int, color: Long, fontSize: Long, letterSpacing: Long, base: TextStyle, a: Any?, b: Any?): TextStyle =
    base.copy(
        color = if (defaults and 1 != 0) base.color else color(color),
        fontSize = if (defaults and 2 != 0) base.fontSize else textUnit(fontSize),
    )
