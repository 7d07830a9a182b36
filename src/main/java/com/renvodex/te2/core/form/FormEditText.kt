package com.renvodex.te2.core.form

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

/**
 * A form field: its value is valid when it matches the validation pattern, if one is set, and is not empty when
 * the field is required.
 */
open class FormEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    var isRequired: Boolean = true

    private var validationPattern: Pattern? = null

    val value: String
        get() = text?.toString() ?: ""

    val isValid: Boolean
        get() {
            if (value.isEmpty()) return !isRequired
            return validationPattern?.matcher(value)?.matches() ?: true
        }

    fun setValidationPattern(regex: String) {
        validationPattern = Pattern.compile(regex)
    }

    /** Shows or hides the error of the text input layout around this field. */
    fun setErrorEnabled(enabled: Boolean) {
        var layout = parent
        while (layout != null && layout !is TextInputLayout) layout = layout.parent
        (layout as? TextInputLayout)?.isErrorEnabled = enabled
    }
}
