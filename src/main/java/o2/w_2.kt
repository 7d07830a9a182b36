package o2

import androidx.compose.ui.graphics.Color

/**
 * Compose's Color (androidx.compose.ui.graphics.Color) under R8's name, in the form that compiled
 * Java holds it: the box of a packed colour value (field a, what `new w_2(value)` makes), the
 * companion's colours as packed longs, and the inline class's equality and text. Java can't reach
 * Color's box, its companion's values or its inline members.
 */
class w_2(@JvmField val a: Long) {
    companion object {
        /** Color.Black. */
        @JvmField val b: Long = Color.Black.value.toLong()

        /** Color.Gray (dividers, a disabled field's border). */
        @JvmField val d: Long = Color.Gray.value.toLong()

        /** Color.White. */
        @JvmField val e: Long = Color.White.value.toLong()

        @JvmStatic fun c(first: Long, second: Long): Boolean = first == second

        /** copy(alpha = alpha) of a packed colour. */
        @JvmStatic fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        @JvmStatic fun i(value: Long): String = Color(value.toULong()).toString()
    }
}
