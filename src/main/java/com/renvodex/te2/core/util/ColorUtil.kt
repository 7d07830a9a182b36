/*
 * Derives a darker opaque color by lowering each RGB channel by 18, clamped at 0.
 */
package com.renvodex.te2.core.util

object ColorUtil {

    fun getStatusBarColor(color: Int): Int {
        val redStrength = color shr 16 and 0xFF
        val greenStrength = color shr 8 and 0xFF
        val blueStrength = color shr 0 and 0xFF
        // Alpha is forced to 0xFF, so 0x102030 gives 0xFF000E1E.
        return -0x1000000 or
            ((if (redStrength > 18) redStrength - 18 else 0) shl 16) or
            ((if (greenStrength > 18) greenStrength - 18 else 0) shl 8) or
            if (blueStrength > 18) blueStrength - 18 else 0
    }

}
