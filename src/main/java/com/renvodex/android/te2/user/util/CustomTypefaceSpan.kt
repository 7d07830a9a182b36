package com.renvodex.android.te2.user.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws its text in the given typeface; used for the screens' titles.
 */
class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(tp: TextPaint) {
        tp.typeface = typeface
    }

    override fun updateMeasureState(tp: TextPaint) {
        tp.typeface = typeface
    }

    companion object {
        /** The title with the app's title typeface (the platform's bold face) over its whole length. */
        @JvmStatic
        fun createSpan(context: Context, title: CharSequence): CharSequence =
            SpannableString(title).apply {
                setSpan(CustomTypefaceSpan(Typeface.DEFAULT_BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
    }
}
