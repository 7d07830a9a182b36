/*
 * Draws a colored gradient band that sweeps across the view over a set duration, with image
 * sprites moving inside it. startAnimation reads a Builder, starts loading the sprites and
 * schedules a linear animator. Each animator frame sets a pixel offset that moves both the
 * gradient rectangle and the movement bounds passed to every sprite, then invalidates the view.
 * isFalling, set from the builder, decides which geometry both onSizeChanged and the offset update
 * use.
 */
package io.te2.defaults.takeover

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.renvodex.te2.core.glide.GlideApp
import com.renvodex.te2.core.util.ImageUtils

/**
 * A [View] that draws an animated background using [Sprite] drawables.
 */
class TakeoverAnimationView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var mGradientPaint = Paint()
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private var mHalfHeight: Int = 0
    /**
     * mGradientRect is the area painted with mGradientPaint; it can be larger than the band the
     * sprites move in.
     */
    private var mGradientRect = Rect()
    /**
     * mMovementBoundsRect is handed to every sprite on each offset change; its top is the value
     * sprites use as their clock.
     */
    private var mMovementBoundsRect = Rect()
    private var isFalling = false
    private var mNumberOfSprites: Int = 0
    private var mColor:Int = Color.TRANSPARENT
    /**
     * calledFinished is checked on every animator frame to stop the animation early.
     */
    private var calledFinished = false
    private var mScrollAnimator : ValueAnimator? = null
    /**
     * A slot stays null until its image has loaded, so sprites appear one by one as loads finish.
     */
    private var mSprites: Array<Sprite?>? = null

    /**
     * The gradient is painted first and the loaded sprites over it.
     */
    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        c.drawRect(mGradientRect, mGradientPaint)

        if (mSprites != null) {
            for (sprite in mSprites!!) {
                if (sprite != null) {
                    sprite.draw(c)
                }
            }
        }

    }

    /**
     * This resets the state for a new run. It replaces mGradientPaint, whose shader is set again
     * on the first offset update. The returned task completes when the animator ends or is
     * cancelled.
     */
    public fun startAnimation(builder:Builder):Task<Unit> {
        visibility = View.VISIBLE
        calledFinished = false
        val completionSource = TaskCompletionSource<Unit>()
        mNumberOfSprites = builder.numberOfSprites
        mColor = builder.takeoverBackgroundColor
        isFalling = builder.animationDirectionIsFalling
        mGradientPaint = Paint()
        mGradientPaint.color = mColor

        // The callbacks write into this local array, so loads from an earlier run fill only that
        // run's array.
        val localSprites = arrayOfNulls<Sprite>(mNumberOfSprites)
        mSprites = localSprites

        for (index in 0 until mNumberOfSprites) {
            // Each sprite loads the same image separately through Glide, with disk caching, into
            // its own slot.
            GlideApp.with(context)
                    .load(ImageUtils.getFullThumborURL(builder.spriteURL, 88, 66))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            localSprites[index] = Sprite(context, resource, isFalling, builder.spriteMinSize, builder.spriteMaxSize)
                        }
                    })
        }

        this.startRisingAnimation(builder.animationDurationMillis, completionSource)

        return completionSource.task
    }

    /**
     * This only sets a flag; the running animator sees it on its next frame and cancels.
     */
    public fun cancelAnimation() {
        calledFinished = true
    }

    /**
     * Private function to animate the rising takeover.
     *
     */
    private fun startRisingAnimation(durationInMilli: Int, listener: TaskCompletionSource<Unit>) {
        // The animator is posted so it starts after the view has been measured and mHeight is set.
        post {
            // The band travels one and a half view heights in total.
            val totalTravelDistance = mHeight + mHalfHeight

            mScrollAnimator = ValueAnimator.ofFloat(0f, 1f)
            mScrollAnimator!!.apply {
                duration = durationInMilli.toLong()
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    if (calledFinished || animation.duration - animation.currentPlayTime < 100) {
                        animation.cancel()
                        if (mScrollAnimator === animation) mScrollAnimator = null
                    } else {
                        val percentCompleted = animation.animatedFraction
                        // With a height of 1000, the offset runs from 1500 - 500 = 1000 at
                        // fraction 0 down to -500 at fraction 1.
                        val distanceLeft = totalTravelDistance - percentCompleted * totalTravelDistance
                        setGradientOffset(distanceLeft.toInt() - mHalfHeight)
                    }
                }
                addListener(object: Animator.AnimatorListener{
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // cancel reports both onAnimationCancel and onAnimationEnd. trySetResult
                        // ignores the second report instead of throwing.
                        listener.trySetResult(Unit)
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                        listener.trySetResult(Unit)
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }
                })
                start()
            }
        }
    }

    /**
     * isFalling is set only in startAnimation, so a size change before the first start uses the
     * rising layout.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (!isFalling) {
            this.setRisingSizeChange(w, h, oldw, oldh)
        } else {
            this.setFallingSizeChange(w, h, oldw, oldh)
        }
    }

    private fun setRisingSizeChange(w: Int, h: Int, oldw: Int, oldh: Int) {
        mWidth = w
        mHeight = h
        mHalfHeight = (h / 2)
        // This shader is replaced by the setGradientOffset call below.
        mGradientPaint.shader = LinearGradient(0f, 0f, 0f, mHalfHeight.toFloat(), Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP)
        mGradientRect = Rect(0, 0, mWidth, mHalfHeight)
        mMovementBoundsRect = Rect(0, 0, mWidth, mHalfHeight)
        // The start offset is roughly one view height, which puts the band just below the visible
        // area.
        setGradientOffset(mHalfHeight * 2)
    }

    private fun setGradientOffset(offsetInPixels: Int) {
        if (!isFalling) {
            this.setRisingGradientOffset(offsetInPixels)
        } else {
            this.setFallingGradientOffset(offsetInPixels)
        }
    }

    /**
     * In rising mode, the band's top edge is the offset, and the band is half a view high.
     */
    private fun setRisingGradientOffset(offsetInPixels: Int) {
        val usableGradientRight = mWidth
        val bottom = offsetInPixels + mHalfHeight

        mGradientRect.left = 0
        mMovementBoundsRect.left = 0

        mGradientRect.top = offsetInPixels
        mMovementBoundsRect.top = offsetInPixels

        mGradientRect.right = usableGradientRight
        mMovementBoundsRect.right= usableGradientRight

        // The painted area extends to at least the view bottom. CLAMP extends mColor below the
        // band, so the space behind the band stays filled as it rises.
        mGradientRect.bottom = Math.max(bottom, mHeight)
        mMovementBoundsRect.bottom = bottom

        // The gradient fades from transparent at the band's top to mColor at its bottom.
        mGradientPaint.shader = LinearGradient(0f, offsetInPixels.toFloat(), 0f, bottom.toFloat(), Color.TRANSPARENT, mColor, Shader.TileMode.CLAMP)

        mSprites?.forEach { sprite ->
            sprite?.setMovementBounds(mMovementBoundsRect)
        }

        invalidate()
    }

    /**
     * In falling mode, the gradient always covers the whole view; only its shader and the movement
     * bounds move.
     */
    private fun setFallingSizeChange(w: Int, h: Int, oldw: Int, oldh: Int) {
        mWidth = w
        mHeight = h
        mHalfHeight = (h / 2)
        mGradientPaint.shader = LinearGradient(0f, 0f, 0f, mHalfHeight.toFloat(),intArrayOf(mColor, Color.TRANSPARENT),null, Shader.TileMode.CLAMP)
        mGradientRect = Rect(0, 0, mWidth, mHeight)
        mMovementBoundsRect = Rect(0, 0, mWidth, mHalfHeight)
        setGradientOffset(mHalfHeight * 2)
    }

    private fun setFallingGradientOffset(offsetInPixels: Int) {
        // The offset is mirrored. With a height of 1000, offsets from 1000 down to -500 move this
        // edge from 0 to 1500, so it travels downward.
        val offset = mHeight - offsetInPixels

        val usableGradientRight = mWidth

        // The movement bounds use this edge as top and a line half a view height above it as
        // bottom, so their height is negative.
        val bottom = offset - mHalfHeight

        mGradientRect.set(0, 0, usableGradientRight, mHeight)
        mMovementBoundsRect.left = 0
        mMovementBoundsRect.top = offset
        mMovementBoundsRect.right = usableGradientRight
        mMovementBoundsRect.bottom = bottom

        // mColor sits above the band and transparent below it. With CLAMP, the colored area grows
        // downward behind the moving edge.
        mGradientPaint.setShader(LinearGradient(0f, bottom.toFloat(), 0f, offset.toFloat(), mColor, Color.TRANSPARENT, Shader.TileMode.CLAMP))

        mSprites?.forEach { sprite ->
            sprite?.setMovementBounds(mMovementBoundsRect)
        }

        invalidate()
    }

    /**
     * Builder holds the settings read by startAnimation; each value has a default and can be set
     * through the constructor.
     */
    class Builder(internal var numberOfSprites:Int = 0, internal var spriteMinSize:Int = 0, internal var spriteMaxSize:Int = 0, internal var spriteMinSpeed:Int = 0, internal var spriteMaxSpeed:Int = 0, internal var animationDurationMillis:Int = 0, internal var animationDirectionIsFalling: Boolean = false, internal var takeoverBackgroundColor:Int = Color.TRANSPARENT, internal var spriteURL:String = "")
}
