package com.renvodex.te2.core.form

/**
 * A view that holds form fields and hands their values on when the form is submitted.
 */
interface FormView {

    fun setFormSubmissionListener(listener: FormSubmissionListener?)

    /**
     * Hands the fields' values to the listener when every field is valid; returns whether it did.
     */
    fun submit(): Boolean

    interface FormSubmissionListener {
        fun onFormSubmitted(data: FormData)
    }
}
