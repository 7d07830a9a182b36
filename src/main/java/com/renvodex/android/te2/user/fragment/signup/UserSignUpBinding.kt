/*
 * Wires up the sign-up form's views and its password feedback, and reports whether the form is
 * valid. The constructor finds the name, email and password fields under root. It sets autofill
 * hints and may swap the password validation pattern. It then attaches the focus, text and layout
 * listeners. isFormValid only reads field state, while validateFormAndShowErrors also turns on
 * error displays. The password error is kept hidden while that field has focus, both here and in
 * the focus listener.
 */
package com.renvodex.android.te2.user.fragment.signup

import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvodex.android.te2.user.R
import com.renvodex.android.te2.user.UserModule
import com.renvodex.te2.core.common.SimpleTextWatcher
import com.renvodex.te2.core.form.FormEditText
import com.renvodex.te2.core.form.FormTextInputLayout
import com.renvodex.te2.core.util.Views

class UserSignUpBinding(val root: ConstraintLayout) {
    private val passwordTextInputLayout: FormTextInputLayout = Views.findView(root, R.id.passwordTextInputLayout)
    private val firstNameEditText: FormEditText =
        Views.findView(root, R.id.firstNameEditText)
    private val lastNameEditText: FormEditText = Views.findView(root, R.id.lastNameEditText)
    private val emailEditText: FormEditText = Views.findView(root, R.id.emailEditText)
    private val passwordEditText: FormEditText = Views.findView(root, R.id.passwordEditText)
    private val tooltipView: TextView = Views.findView(root, R.id.tooltip)

    private fun checkIfEditTextIsValid(editText: FormEditText): Boolean {
        // A field that is not required counts as valid whatever it contains. Only required fields
        // can make the form invalid.
        return !editText.isRequired || editText.isValid
    }

    val isFormValid: Boolean
        get() = checkIfEditTextIsValid(firstNameEditText) && checkIfEditTextIsValid(lastNameEditText) &&
                checkIfEditTextIsValid(emailEditText) && checkIfEditTextIsValid(passwordEditText)

    fun validateFormAndShowErrors() {
        if (!checkIfEditTextIsValid(firstNameEditText)) {
            firstNameEditText.setErrorEnabled(true)
        }
        if (!checkIfEditTextIsValid(lastNameEditText)) {
            lastNameEditText.setErrorEnabled(true)
        }
        if (!checkIfEditTextIsValid(emailEditText)) {
            emailEditText.setErrorEnabled(true)
        }
        // The password error is skipped while the field is focused, so the user is not flagged
        // mid-entry. The focus listener shows it once focus leaves.
        if (!checkIfEditTextIsValid(passwordEditText) && !passwordEditText.hasFocus()) {
            passwordTextInputLayout.setError(
                root.context.getString(R.string.te2_user_password_invalid_entry)
            )
            passwordTextInputLayout.setErrorEnabled(true)
        }
    }

    init {
        // setAutofillHints exists only from API 26 (O), so older devices get no hints.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            firstNameEditText.setAutofillHints("personGivenName")
            lastNameEditText.setAutofillHints("personFamilyName")
            emailEditText.setAutofillHints(View.AUTOFILL_HINT_USERNAME, View.AUTOFILL_HINT_EMAIL_ADDRESS)
            passwordEditText.setAutofillHints(View.AUTOFILL_HINT_PASSWORD, "newPassword")
        }
        if (UserModule.getInstance().isPasswordNoSpecialCharactersRequired()) {
            // Replaces the field's validation pattern with one read from resources. isValid, the
            // tooltip and the error checks then follow the new rule.
            passwordEditText.setValidationPattern(root.context.getString(R.string.te2_user_password_regex_no_special_character))
        }
        passwordEditText.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            val valid = passwordEditText.isValid
            // The error shows only after the field loses focus while invalid. Regaining focus
            // clears it.
            val shouldShowError = !valid && !hasFocus
            passwordTextInputLayout.error =
                if (shouldShowError) root.context.getString(R.string.te2_user_password_invalid_entry) else null
            passwordTextInputLayout.isErrorEnabled = shouldShowError
            // The tooltip is visible only while the field is focused and invalid, and is hidden
            // once focus leaves.
            tooltipView.visibility = if (valid || !hasFocus) View.GONE else View.VISIBLE
        }
        passwordEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Re-evaluated on every edit, so the tooltip hides as soon as the password matches
                // the pattern. This check does not look at focus.
                tooltipView.visibility =
                    if (passwordEditText.isValid) View.GONE else View.VISIBLE
            }
        })
        // Keep the visible password tooltip scrolled into view after layout changes
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Runs on every layout pass of root, so it returns at once unless the tooltip is
                // showing.
                if (tooltipView.visibility != View.VISIBLE) return
                val r = Rect()
                // getDrawingRect gives the tooltip's bounds in its own coordinates, as
                // requestChildRectangleOnScreen expects. Passing false lets ancestors scroll
                // without forcing an immediate jump.
                tooltipView.getDrawingRect(r)
                root.requestChildRectangleOnScreen(
                    tooltipView,
                    r,
                    false
                )
            }
        })
    }
}
