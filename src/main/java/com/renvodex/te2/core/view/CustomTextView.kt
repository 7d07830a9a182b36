package com.renvodex.te2.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.renvodex.te2.core.FontHolder

/**
 * A text view in the app's custom font, when one is set in [FontHolder].
 */
open class CustomTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        FontHolder.customFont?.let { setTypeface(it, typeface?.style ?: 0) }
    }
}
