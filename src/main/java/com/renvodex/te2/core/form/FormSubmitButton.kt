/*
 * On a click, walks up the button's parents to the nearest FormView and submits it. A button with
 * no FormView above it does nothing.
 */
package com.renvodex.te2.core.form

import android.content.Context
import android.util.AttributeSet
import com.renvodex.te2.core.view.CustomButton

/**
 * A button that submits the [FormView] it stands in.
 */
open class FormSubmitButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : CustomButton(context, attrs) {

    init {
        setOnClickListener { form()?.submit() }
    }

    /**
     * Gives null when the parent chain reaches the root without meeting a FormView.
     */
    private fun form(): FormView? {
        var parent = parent
        while (parent != null && parent !is FormView) {
            parent = parent.parent
        }
        return parent as? FormView
    }
}
