/*
 * Submitting walks the whole view tree below this layout depth first and collects every
 * FormEditText, including fields nested inside other groups. It then marks each field's wrapping
 * layout as in error or not. Only when no field is invalid does it pass the listener a FormData of
 * id-to-value pairs.
 */
package com.renvodex.te2.core.form

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * A [LinearLayout] form: on submit it shows an error on each invalid field, or hands the values of its
 * [FormEditText] fields, by their ids, to the listener.
 */
open class FormLinearLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs), FormView {

    private var listener: FormView.FormSubmissionListener? = null

    override fun setFormSubmissionListener(listener: FormView.FormSubmissionListener?) {
        this.listener = listener
    }

    override fun submit(): Boolean {
        val fields = ArrayList<FormEditText>()
        collectFields(this, fields)
        val invalid = fields.filter { !it.isValid }
        // The error flag is set only when the field's grandparent is a FormTextInputLayout; a
        // field wrapped any other way shows no error. Setting the flag to false on valid fields
        // clears errors left from an earlier failed submit.
        fields.forEach { (it.parent?.parent as? FormTextInputLayout)?.isErrorEnabled = it in invalid }
        if (invalid.isNotEmpty()) return false
        // Fields with no id are left out. If two fields share an id, associate keeps the later
        // field's value.
        listener?.onFormSubmitted(FormData(fields.filter { it.id != View.NO_ID }.associate { it.id to it.value }))
        return true
    }

    private fun collectFields(group: ViewGroup, out: MutableList<FormEditText>) {
        for (i in 0 until group.childCount) {
            when (val child = group.getChildAt(i)) {
                is FormEditText -> out.add(child)
                is ViewGroup -> collectFields(child, out)
            }
        }
    }
}
