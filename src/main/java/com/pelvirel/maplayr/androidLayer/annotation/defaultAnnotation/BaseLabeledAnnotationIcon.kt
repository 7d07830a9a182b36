/*
 * Builds a map annotation as a vertical, horizontally centred LinearLayout holding a text label
 * and an icon view that subclasses create. The label is added at construction. The icon is only
 * built the first time annotationIcon is read, and the subclass's factory must place it in the
 * layout. Whenever the view's bounds change, the pivot and the icon's bottom margin are
 * recomputed. A tap counts only on the visible label or icon, not on empty space in the layout,
 * and the label properties forward styling straight to the OutlinedTextView.
 */
package com.pelvirel.maplayr.androidLayer.annotation.defaultAnnotation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.pelvirel.maplayr.androidLayer.annotation.SelectableMapLayers
import com.pelvirel.maplayr.model.utils.UnsyncronizedLazy
import com.pelvirel.maplayr.model.utils.dp
import kotlin.math.max

abstract class BaseLabeledAnnotationIcon(context : Context)
    : LinearLayout(context), SelectableMapLayers.CustomHitRegister
{
   val annotationLabel = OutlinedTextView(context).apply {
       layoutParams = LinearLayout.LayoutParams(
           ViewGroup.LayoutParams.WRAP_CONTENT,
           ViewGroup.LayoutParams.WRAP_CONTENT
       )
   }

    // Created on first access through the subclass's createAnnotationIcon, so the icon does not
    // exist until something reads this property.
    val annotationIcon: View by UnsyncronizedLazy { createAnnotationIcon() }

    init {

        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        setGravity(Gravity.CENTER_HORIZONTAL)
        orientation = LinearLayout.VERTICAL

        addView(annotationLabel)

        // Recomputes only when the bounds actually move. If nothing has read annotationIcon
        // before, the read inside updatePivot creates the icon here.
        addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (
                left != oldLeft
                || top != oldTop
                || right != oldRight
                || bottom != oldBottom
            ) {
                updatePivot()
                updateIconBottomMargin()
            }
        }
    }

    // A visible icon overlaps the label slightly.
    fun updateIconBottomMargin() {
        (annotationIcon.layoutParams as MarginLayoutParams).also { iconLayoutParams->
            iconLayoutParams.bottomMargin = if (annotationIcon.isVisible) {
                -4f.dp(context).toInt()
            } else {
                0
            }
            annotationIcon.layoutParams = iconLayoutParams
        }
    }

    abstract fun createAnnotationIcon() : View

    fun updatePivot() {
        // The horizontal pivot is the middle of the wider child; for example, an icon 48 px wide
        // and a label 80 px wide give pivotX 40. The check avoids setting a value that has not
        // changed.
        with(max(annotationIcon.width, annotationLabel.width)/2.0f) {
            if (pivotX != this) {
                pivotX = this
            }
        }

        // The vertical pivot sits at the middle of the icon, unless the icon is hidden and the
        // label text is non-null; then it sits at the middle of the label.
        with((if (annotationIcon.isVisible || annotationLabel.text == null)
            annotationIcon else annotationLabel).height/2.0f) {
            if (pivotY != this) {
                pivotY = this
            }
        }
    }

    var labelTextSize : Float
        get() = annotationLabel.textSize
        set(value) {
            // The pixel unit keeps the setter consistent with the getter, which reads textSize in
            // pixels.
            annotationLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    var labelTypeFace : Typeface?
        get() = annotationLabel.typeface
        set(value) {
            annotationLabel.typeface = value
        }

    var labelText : CharSequence?
        get() = annotationLabel.text
        set(value) {
            annotationLabel.text = value
        }

    var labelTextColor : ColorStateList
        get() = annotationLabel.textColors
        set(value) {
            annotationLabel.setTextColor(value)
        }

    var labelOutlineColor : ColorStateList
        get() = annotationLabel.getOutlineColor()
        set(value) {
            annotationLabel.setOutlineColor(value)
        }

    // Final because init calls these methods; a subclass override would run before that subclass's
    // own fields are initialised.
    final override fun addOnLayoutChangeListener(listener: OnLayoutChangeListener?) {
        super.addOnLayoutChangeListener(listener)
    }

    final override fun addView(view: View?) {
        super.addView(view)
    }

    // x and y are in the parent's coordinates, while child hit rects are relative to this view, so
    // each rect is shifted by this view's left and top. For example, hit rect left 100, top 200
    // and label rect (0,0,80,20) give (100,200,180,220), which contains (150,210).
    override fun isPointInView(x: Int, y: Int): Boolean {
        val hitRect = Rect()
        getHitRect(hitRect)
        val visibleRect = Rect()
        if (annotationLabel.isVisible) {
            annotationLabel.getHitRect(visibleRect)
            visibleRect.offset(hitRect.left, hitRect.top)
            if (visibleRect.contains(x, y)) {
                return true
            }
        }
        // Reuses visibleRect; getHitRect overwrites it before the shift.
        if (annotationIcon.isVisible) {
            annotationIcon.getHitRect(visibleRect)
            visibleRect.offset(hitRect.left, hitRect.top)
            if (visibleRect.contains(x, y)) {
                return true
            }
        }
        return false
    }

}
