/*
 * Sets up the reset password form. It finds the two password fields and their layouts under the
 * given root, masks both as password input, and attaches a PasswordToggleTextWatcher to each. When
 * the FormLinearLayout submits, the two values are read from the FormData and handed to the
 * Presenter. clearTextFields empties both fields and removes focus from them.
 */
package com.renvodex.android.te2.user.view

import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.util.PasswordToggleTextWatcher
import com.renvodex.te2.core.form.FormData
import com.renvodex.te2.core.form.FormLinearLayout
import com.renvodex.te2.core.form.FormView
import com.renvodex.te2.core.util.Views

/**
 * Contains common reset password view case ui elements
 */
class ResetPasswordViewBinding(root: View, presenter: Presenter) {

    private val temporaryPasswordTextInputLayout = Views.findView<TextInputLayout>(root, R.id.temporaryPasswordTextInputLayout)
    private val temporaryPasswordEditText = Views.findView<EditText>(root, R.id.temporaryPasswordEditText)
    private val newPasswordTextInputLayout = Views.findView<TextInputLayout>(root, R.id.newPasswordTextInputLayout)
    private val newPasswordEditText = Views.findView<EditText>(root, R.id.newPasswordEditText)

    init {
        // The password input type and PasswordTransformationMethod together keep typed characters
        // hidden. The same pair is set on the new password field below.
        temporaryPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        temporaryPasswordEditText.transformationMethod = PasswordTransformationMethod.getInstance()

        newPasswordEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        newPasswordEditText.transformationMethod = PasswordTransformationMethod.getInstance()

        setupTextWatchers()

        val formLayout = Views.findView<FormLinearLayout>(root, R.id.resetPasswordFormLayout)
        formLayout.setFormSubmissionListener(object : FormView.FormSubmissionListener {
            override fun onFormSubmitted(data: FormData) {
                // Values are looked up by the EditText ids, so each form field's key must be the
                // id used in the layout.
                val tempPassword = data.getString(R.id.temporaryPasswordEditText)
                val newPassword = data.getString(R.id.newPasswordEditText)
                presenter.onResetPasswordFormReady(tempPassword, newPassword)
            }
        })
    }

    private fun setupTextWatchers() {
        // Each watcher gets only its own TextInputLayout, so activity in one field does not change
        // the other field's layout.
        temporaryPasswordEditText.addTextChangedListener(PasswordToggleTextWatcher(temporaryPasswordTextInputLayout))

        newPasswordEditText.addTextChangedListener(PasswordToggleTextWatcher(newPasswordTextInputLayout))
    }

    fun clearTextFields() {
        temporaryPasswordEditText.setText("")
        temporaryPasswordEditText.clearFocus()

        newPasswordEditText.setText("")
        newPasswordEditText.clearFocus()
    }

    /**
     * Receives the raw temporary and new password strings with no validation in this class.
     */
    interface Presenter {
        fun onResetPasswordFormReady(tempPassword: String, newPassword: String)
    }
}
