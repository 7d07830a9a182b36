/*
 * Sizes a drawable within pixel limits derived from dip values and moves it along a wandering
 * cosine path. The constructor fixes the drawing size once. Each later call to setMovementBounds
 * with a new top uses that top as the animation clock and sets the drawable's bounds. draw then
 * paints the drawable at the last bounds set.
 */
package io.te2.defaults.takeover

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import java.util.Random

import kotlin.math.roundToInt

/**
 * [Drawable] objects that move across the screen (drawable must support
 * [Drawable.setBounds] to take effect).
 */
internal class Sprite constructor(
        context: Context,
        private val mDrawable: Drawable,
        isFalling: Boolean,
        minSuggestedSizeInDip: Int,
        maxSuggestedSizeInDip: Int) {

    private val intrinsicWidth: Int = mDrawable.intrinsicWidth
    private val intrinsicHeight: Int = mDrawable.intrinsicHeight
    private val minSuggestedSizeInPixels: Int
    private val maxSuggestedSizeInPixels: Int
    private val minSize: Int
    private val maxSize: Int
    private val drawingWidth: Int
    private val drawingHeight: Int
    private val isFallingSprite = isFalling
    private var randomOffset = 0
    private var randomOffset2 = 0
    private var lastTop: Int = 0
    private var lastWidth: Int = 0

    init {
        // The dip-to-pixel conversion truncates: 25 dip at density 2.75 gives 68.75, stored as 68.
        minSuggestedSizeInPixels = (minSuggestedSizeInDip * context.resources.displayMetrics.density).toInt()
        maxSuggestedSizeInPixels = (maxSuggestedSizeInDip * context.resources.displayMetrics.density).toInt()
        // Clamp the suggested sizes so that minSize >= 1 and maxSize >= minSize
        minSize = Math.max(minSuggestedSizeInPixels, 1)
        maxSize = Math.max(maxSuggestedSizeInPixels, minSize)
        // Width is the intrinsic width clamped into [minSize, maxSize].
        drawingWidth = Math.min(Math.max(intrinsicWidth, minSize), maxSize)
        // These degree-range offsets are replaced by the first setMovementBounds call with a
        // nonzero width, because lastWidth starts at 0.
        randomOffset = (random.nextDouble() * 360.0).toInt()
        randomOffset2 = (random.nextDouble() * 360.0).toInt()
        val tentativeDrawingHeight = Math.min(Math.max(intrinsicHeight, minSize), maxSize)
        // If either dimension was clamped, the height is derived from the clamped width to keep
        // the aspect ratio. For example, a 200x100 drawable with limits 10..50 gets width 50 and
        // height 50 / 2.0 = 25.
        drawingHeight = if (drawingWidth != intrinsicWidth || tentativeDrawingHeight != intrinsicHeight) {
            (drawingWidth / (intrinsicWidth.toDouble() / intrinsicHeight.toDouble())).roundToInt()
        } else {
            tentativeDrawingHeight
        }
    }

    /**
     * Draw the Sprite onto the given canvas.
     *
     * @param canvas The canvas to draw the sprite onto.
     */
    fun draw(canvas: Canvas) {
        mDrawable.draw(canvas)
    }


    /**
     * Does nothing when top equals the previous top, so repeated calls at one position leave the
     * sprite where it is.
     */
    fun setMovementBounds(movementBounds: Rect) {
        // Positions the drawable on a cosine path driven by the top of the movement bounds
        if (lastTop != movementBounds.top) {
            lastTop = movementBounds.top
            val boundsWidth = movementBounds.width()
            val boundsHeight = movementBounds.height()

            // A new width reseeds both phases. The offsets are now in pixels of the bounds rather
            // than in degrees, so sprites start at different points on the path.
            if (lastWidth != boundsWidth) {
                lastWidth = boundsWidth
                randomOffset = (random.nextDouble() * boundsWidth).toInt()
                randomOffset2 = (random.nextDouble() * boundsHeight).toInt()
            }

            // The phase advances by 0.02 for every pixel the top moves.
            val myDrawable = HORIZONTAL_SPEED * movementBounds.top + randomOffset
            val myDrawable2 = VERTICAL_SPEED * movementBounds.top + randomOffset2

            // The phase is reduced to a fraction of one period, and (cos + 1) / 2 maps it into
            // 0..1. Example: width 1000, top 500, offset 0 gives phase 10 and fraction 0.01, so
            // the factor is about 0.999, placing the sprite near the right edge.
            val remainder = myDrawable % boundsWidth / boundsWidth.toDouble()
            val horizontalSpeed = (Math.cos(2 * Math.PI * remainder).plus(1.0)) / 2.0

            val remainder2 = myDrawable2 % boundsHeight / boundsHeight.toDouble()
            val verticalSpeed = (Math.cos(2 * Math.PI * remainder2).plus(1.0)) / 2.0

            // The vertical range is the bounds height plus the sprite's own height, so the sprite
            // can sit fully below the bounds.
            val drawingTop = (movementBounds.top + verticalSpeed * (movementBounds.bottom - movementBounds.top + drawingHeight)).toInt()
            // The factor places the sprite's center between 0 and right, so up to half the sprite
            // can hang past either edge.
            val drawingCenterX = (horizontalSpeed * movementBounds.right).toInt()
            val drawingLeft = drawingCenterX - drawingWidth / 2
            val drawingRight = drawingLeft + drawingWidth
            val drawingBottom = drawingTop + drawingHeight

            mDrawable.setBounds(drawingLeft, drawingTop, drawingRight, drawingBottom)
        }

    }

    companion object {
        const val TAG = "Sprite"
        private const val HORIZONTAL_SPEED = 0.02
        private const val VERTICAL_SPEED = 0.02
        private const val MOVEMENT_SPEED = 0.6
        /**
         * A single Random is shared by every sprite.
         */
        private val random = Random()
    }
}
