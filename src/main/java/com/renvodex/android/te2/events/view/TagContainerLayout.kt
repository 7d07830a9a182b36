/*
 * Lays out child views left to right and wraps to a new line when the next one does not fit, with
 * a gap taken from the childHorizontalGap attribute between neighbours. Children may only be added
 * through addChildViews, which sizes measureResults to match them. onMeasure stores each child's
 * top-left corner there, and onLayout places each child at its stored point.
 */
package com.renvodex.android.te2.events.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.renvodex.android.te2.events.R

class TagContainerLayout : ViewGroup  {

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    /**
     * Declared after the constructors but initialized before their bodies run, so the value set in
     * init is not reset to 0.
     */
    private var childHorizontalGap: Int = 0

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {

        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.TagContainer,
                0, 0
        )

        try {
            // The dimension in pixels is truncated to an Int.
            childHorizontalGap = a.getDimension(R.styleable.TagContainer_childHorizontalGap, 0F).toInt()
        } finally {
            a.recycle()
        }
    }

    data class Point(var left: Int, var top: Int)

    private var measureResults: Array<Point?>? = null

    /**
     * Gates addView so children cannot arrive outside addChildViews and leave measureResults
     * shorter than childCount.
     */
    private var canAddView: Boolean = false

    fun addChildViews(views: List<View>) {

        if (childCount > 0) {
            removeAllViews()
        }

        val numChildren = views.size

        if (numChildren > 0) {
            measureResults = Array(numChildren) { Point(0, 0) }
            canAddView = true
            for (vIndex in 0 until  numChildren) {
                val view = views[vIndex]
                addView(view)
            }
            canAddView = false
        }
    }

    /**
     * ViewGroup's other addView overloads lead into this one, so while the gate is closed every
     * add is silently dropped.
     */
    override fun addView(child: View?, index: Int, params: LayoutParams?) {

        if (canAddView) {
            super.addView(child, index, params)
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val numChildren = childCount

        if (numChildren <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val spaceBetween = childHorizontalGap

        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val horizontalPadding = paddingEnd + paddingStart

        var availableWidth = desiredWidth - horizontalPadding

        // Every child is measured against the full inner width, not the space left on the current
        // line, and the fit test below decides where it wraps.
        var measureWidthSpec = MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST)
        var x = paddingStart
        var y = paddingTop
        val verticalPadding = paddingBottom

        var maxChildHeightForLine = 0
        // Measure each child
        for (cIndex in 0 until numChildren) {
            val child = getChildAt(cIndex)
            child.measure(measureWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            // Example with width 300, padding 10 on each side and gap 8: children of width 100 and
            // 150 get x 10 and 118. A child of width 50 exceeds the 14 pixels left, so it gets x
            // 10 on a new line, with y moved down by the first line's tallest child.
            if (childWidth <= availableWidth) {
                // The term in parentheses is the width already used on this line, gaps included.
                x = paddingStart + (desiredWidth - horizontalPadding - availableWidth)
                //only use the childHeight if this is larger than the current max
                if (childHeight > maxChildHeightForLine) {
                    maxChildHeightForLine = childHeight
                }
            }
            else {
                x = paddingStart
                y += maxChildHeightForLine
                //reset the max to this childHeight since we are on a new line now
                maxChildHeightForLine = childHeight
                availableWidth = desiredWidth - horizontalPadding
            }

            availableWidth -= childWidth + spaceBetween

            measureResults!![cIndex]!!.left = x
            measureResults!![cIndex]!!.top = y
        }

        // The height is the last line's top plus its tallest child plus the bottom padding; the
        // width is always the spec size, whatever the spec's mode.
        setMeasuredDimension(desiredWidth, y + verticalPadding + maxChildHeightForLine)
    }

    override fun measureChild(child: View?, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        // Children are measured in onMeasure
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        // Place the child views within the layout
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val width = child.measuredWidth
            val height = child.measuredHeight

            // The points are in this view's own coordinates, so l, t, r and b are not used.
            val point = measureResults!![i]
            if (point != null) {
                val x = point.left
                val y = point.top

                child.layout(x, y, x + width, y + height)
            }
        }
    }
}
