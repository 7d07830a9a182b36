package com.renvodex.te2.core.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A row whose front view (the last child) slides sideways to reveal the view behind it (the first child).
 * Dragging left past half the width of the view behind opens it; [dragLock] stops the drag.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var isOpen = false
        private set

    private var isDragLocked = false
    private var downX = 0f

    private val mainView get() = if (childCount > 0) getChildAt(childCount - 1) else null
    private val secondaryWidth get() = if (childCount > 1) getChildAt(0).width else 0

    fun dragLock(lock: Boolean) {
        isDragLocked = lock
    }

    fun open(animation: Boolean) {
        isOpen = true
        slideTo(-secondaryWidth.toFloat(), animation)
    }

    fun close(animation: Boolean) {
        isOpen = false
        slideTo(0f, animation)
    }

    private fun slideTo(x: Float, animation: Boolean) {
        val view = mainView ?: return
        if (animation) view.animate().translationX(x).start() else view.translationX = x
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (isDragLocked) return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN) downX = event.x
        return event.actionMasked == MotionEvent.ACTION_MOVE && abs(event.x - downX) > 16 * resources.displayMetrics.density
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isDragLocked) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_MOVE -> mainView?.translationX =
                (event.x - downX + if (isOpen) -secondaryWidth.toFloat() else 0f).coerceIn(-secondaryWidth.toFloat(), 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if ((mainView?.translationX ?: 0f) < -secondaryWidth / 2f) open(true) else close(true)
            }
        }
        return true
    }
}
