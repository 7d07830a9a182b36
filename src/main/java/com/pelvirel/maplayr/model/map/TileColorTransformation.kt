/*
 * Remaps color channels through a 256 by 256 lookup grid, where the column is a phase and the row
 * is the incoming channel value. Subclasses supply the grid cells through transformColor and a
 * bitmap of the grid through createBitmap. sampleColor reads the grid at fractional positions by
 * bilinear interpolation, and transform runs it once per channel. DayNight computes each cell from
 * a cosine-shaped curve of exponents, while Image reads cells straight from a supplied bitmap.
 */
package com.pelvirel.maplayr.model.map

import android.graphics.Bitmap
import android.graphics.Color.blue
import android.graphics.Color.green
import android.graphics.Color.red
import android.graphics.Color.rgb

import com.pelvirel.maplayr.model.color.Color3
import com.pelvirel.maplayr.model.utils.mix

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToInt

abstract class TileColorTransformation {

    val width = 256
    val height = 256

    /**
     * Returns the packed color of grid cell (phase, incomingColor); sampleColor calls it with both
     * indices in 0..255.
     */
    abstract fun transformColor(phase: Int, incomingColor: Int): Int

    abstract fun createBitmap(): Bitmap

    // Bilinear sampling of the transformation grid
    fun sampleColor(phase: Float, colorComponent: Float): Color3 {
        val fx = width.let { it - 1 }.times(phase)
        val fy = height.let { it - 1 }.times(colorComponent)
        val ix = floor(fx).toInt()
        val iy = floor(fy).toInt()
        val p00 = transformColor(ix, iy)
        // Exact integer coordinates skip the neighbouring cell, so a value of 1.0 (index 255)
        // never reads column or row 256.
        val isXInteger = fx == floor(fx)
        val isYInteger = fy == floor(fy)
        return when {
            isXInteger && isYInteger ->
                p00.toColor()
            isXInteger -> {
                val p01 = transformColor(ix, iy + 1).let { it.toColor() }
                val p00 = p00.toColor()
                mix(p00, p01, fy - iy)
            }
            isYInteger -> {
                val p10 = transformColor(ix + 1, iy).let { it.toColor() }
                val p00 = p00.toColor()
                mix(p00, p10, fx - ix)
            }
            else -> {
                val p10 = transformColor(ix + 1, iy).let { it.toColor() }
                val p01 = transformColor(ix, iy + 1).let { it.toColor() }
                val p11 = transformColor(ix + 1, iy + 1).let { it.toColor() }
                val p00 = p00.toColor()
                val p0 = mix(p00, p10, (fx - ix))
                val p1 = mix(p01, p11, (fx - ix))
                mix(p0, p1, (fy - iy))
            }
        }
    }

    /**
     * Each channel's own value picks the grid row, and only the matching channel of each sample is
     * kept.
     */
    internal fun transform(color: Color3, phase: Float): Color3 =
            Color3(
                    sampleColor(phase, color.r).r,
                    sampleColor(phase, color.g).g,
                    sampleColor(phase, color.b).b
            )


    object DayNight: TileColorTransformation() {

        fun colorAt(x: Int): Color3 {
            // v rises from 0 at x = 0 to 1 at x = 255 along half a cosine wave, so the exponents
            // grow from 1 up to 6, 4 and 2 for red, green and blue.
            val v: Float = (cos(x/255f * PI.toFloat()) * -0.5f + 0.5f)
            return Color3(5f * v, 3f * v, v)
        }

        override fun transformColor(phase: Int, incomingColor: Int): Int {
            // The input is scaled by 0.9 before the power and divided back afterwards. At phase 0
            // the exponent is 1, so the channel comes back unchanged; at phase 255 a red input of
            // 255 gives 255·0.9⁶/0.9 ≈ 151.
            val cf = incomingColor/255f * 0.9f
            val color = colorAt(phase)
            return rgb(
                    (255f * cf.pow(1f + color.r) / 0.9f).roundToInt(),
                    (255f * cf.pow(1f + color.g) / 0.9f).roundToInt(),
                    (255f * cf.pow(1f + color.b) / 0.9f).roundToInt()
            )
        }

        // Fills every cell with the same formula as transformColor, computed in Double precision.
        override fun createBitmap(): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) {
                val color = colorAt(x)
                for (y in 0 until height) {
                    val c = (y / 255f * 0.9f).toDouble()
                    bitmap.setPixel(
                            x, y,
                            rgb(
                                    (255f * c.pow((1f + color.r).toDouble()).toFloat() / 0.9f).roundToInt(),
                                    (255f * c.pow((1f + color.g).toDouble()).toFloat() / 0.9f).roundToInt(),
                                    (255f * c.pow((1f + color.b).toDouble()).toFloat() / 0.9f).roundToInt()
                            )
                    )
                }
            }
            return bitmap
        }
    }

    /**
     * The bitmap is indexed up to (255, 255), so it must be at least 256 by 256.
     */
    class Image(val bitmap: Bitmap): TileColorTransformation() {
        override fun transformColor(phase: Int, incomingColor: Int): Int {
            return bitmap.getPixel(phase, incomingColor)
        }

        override fun createBitmap(): Bitmap = bitmap
    }

    companion object {
        /**
         * Drops alpha and scales each 0..255 channel to 0..1.
         */
        private fun Int.toColor(): Color3 =
                Color3(
                    red(this)/255f,
                    green(this)/255f,
                    blue(this)/255f
                )
    }
}
