/*
 * The expected colours are the inputs made opaque with every channel lowered by 18 and clamped at
 * zero: 0x40 becomes 0x2E; 10, 18, 20 become 0, 0, 2.
 */
package com.renvodex.te2.core.util

import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorUtilTest {

    @Test
    fun statusBarColorIsOpaqueAndDarkerWithChannelsClampedAtZero() {
        assertEquals(0xFF2E6EAE.toInt(), ColorUtil.getStatusBarColor(0x4080C0))
        assertEquals(Color.rgb(0, 0, 2), ColorUtil.getStatusBarColor(Color.rgb(10, 18, 20)))
    }
}
