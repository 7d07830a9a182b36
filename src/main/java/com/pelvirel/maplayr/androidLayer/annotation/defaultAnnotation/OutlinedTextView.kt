/*
 * Draws label text with a coloured outline by rendering the text twice per frame, first stroked in
 * outlineColor and then filled in the normal text colour. Measuring grows the view by the stroke
 * width, and drawing shifts the text by half of it, so the stroke is not cut off at the edges.
 * Paint style and colour are switched inside onDraw under a flag that turns invalidate into a
 * no-op, because setTextColor would otherwise request another redraw.
 */
package com.pelvirel.maplayr.androidLayer.annotation.defaultAnnotation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.withSave
import app.poidetails.strokeWidthFrom
import com.pelvirel.maplayr.model.utils.dp
import kotlin.math.ceil

class OutlinedTextView (context: Context): androidx.appcompat.widget.AppCompatTextView(context, null) {

    private var outlineColor : ColorStateList = ColorStateList.valueOf(Color.WHITE)

    init {
        with(getPaint()) {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = strokeWidthFrom(3f.dp(context)).toFloat()
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        setShadowLayer(getPaint().strokeWidth, 0f, 0f, 0)
        // Plain setTextSize uses scaled-pixel units.
        textSize = 10f
        textAlignment = TEXT_ALIGNMENT_CENTER
    }

    fun setOutlineColor(color : ColorStateList) {
        if (outlineColor != color) {
            outlineColor = color
            invalidate()
        }
    }

    fun getOutlineColor() = outlineColor

    // Set while paint and colours are switched during drawing, so that no redraw is requested.
    private var suppressInvalidate = false
    /**
     * The flag is cleared in finally, so an exception cannot leave invalidation switched off.
     */
    fun runWithoutInvalidate(block : ()->Unit) {
        suppressInvalidate = true
        try {
            block()
        } finally {
            suppressInvalidate = false
        }
    }

    override fun invalidate() {
        if (suppressInvalidate) return
        super.invalidate()
    }

    // Draws the text twice: first as an outline stroke, then filled on top.
    override fun onDraw(canvas: Canvas) {
        // Half the stroke lies outside the glyph outline. For example, a stroke of 6.4 shifts the
        // text by 3.2 here, while onMeasure adds ceil(6.4) = 7 px to each dimension.
        val insetX = getPaint().strokeWidth / 2
        val insetY = getPaint().strokeWidth / 2
        canvas.withSave {
            canvas.translate(insetX, insetY)
            val currentTextColor = getTextColors()
            // The fill pass and the colour restore sit in finally, so the text colour is put back
            // even if the stroke pass throws.
            try {
                runWithoutInvalidate {
                    getPaint().style = Paint.Style.STROKE
                    setTextColor(outlineColor)
                }
                super.onDraw(canvas)
            } finally {
                runWithoutInvalidate {
                    getPaint().style = Paint.Style.FILL
                    setTextColor(currentTextColor)
                }
                super.onDraw(canvas)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            measuredWidth + ceil(getPaint().strokeWidth).toInt(),
            measuredHeight + ceil(getPaint().strokeWidth).toInt()
        )
    }
}
