package com.renvodex.te2.core.form

import android.content.Context
import android.util.AttributeSet
import com.renvodex.te2.core.view.CustomCheckBox

/**
 * A check box of a form.
 */
open class FormCheckBox @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : CustomCheckBox(context, attrs)
