package com.renvodex.te2.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.renvodex.te2.core.FontHolder

/**
 * A check box in the app's custom font, when one is set in [FontHolder].
 */
open class CustomCheckBox @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    init {
        FontHolder.customFont?.let { setTypeface(it, typeface?.style ?: 0) }
    }
}
