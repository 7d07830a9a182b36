package com.renvodex.te2.core.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A row whose top child (the main view) slides aside to show the child under it (the actions). A horizontal
 * swipe opens or closes it; while the drag is locked, swipes do nothing.
 */
class SwipeRevealLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var isDragLocked = false
    private var downX = 0f

    var isOpen = false
        private set

    fun dragLock(lock: Boolean) {
        isDragLocked = lock
    }

    fun open(animation: Boolean) = moveTo(true, animation)

    fun close(animation: Boolean) = moveTo(false, animation)

    private fun moveTo(open: Boolean, animation: Boolean) {
        isOpen = open
        val main = if (childCount > 0) getChildAt(childCount - 1) else return
        val revealed = if (childCount > 1) getChildAt(0).width.toFloat() else 0f
        val target = if (open) -revealed else 0f
        if (animation) main.animate().translationX(target).start() else main.translationX = target
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isDragLocked) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                if (dx < -touchSlop()) open(true) else if (dx > touchSlop()) close(true)
            }
        }
        return true
    }

    private fun touchSlop() = android.view.ViewConfiguration.get(context).scaledTouchSlop
}
