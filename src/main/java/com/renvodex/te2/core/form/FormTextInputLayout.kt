/*
 * Exposes the wrapped field's value and validity. When the edit text is not a FormEditText, value
 * falls back to its raw text, or an empty string, and isValid is true, so a plain field always
 * counts as valid here.
 */
package com.renvodex.te2.core.form

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * A [TextInputLayout] around a [FormEditText], giving the field's value and validity.
 */
open class FormTextInputLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    private val formField: FormEditText?
        get() = editText as? FormEditText

    val value: String
        get() = formField?.value ?: editText?.text?.toString() ?: ""

    val isValid: Boolean
        get() = formField?.isValid ?: true
}
