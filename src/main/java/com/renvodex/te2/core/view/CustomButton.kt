package com.renvodex.te2.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.renvodex.te2.core.FontHolder

/**
 * A button in the app's custom font, when one is set in [FontHolder].
 */
open class CustomButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        FontHolder.customFont?.let { setTypeface(it, typeface?.style ?: 0) }
    }
}
