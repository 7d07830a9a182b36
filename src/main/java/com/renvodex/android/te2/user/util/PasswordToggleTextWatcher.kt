/*
 * After each edit, sets the layout's end icon to none when the text is null or empty, and to the
 * password toggle otherwise.
 */
package com.renvodex.android.te2.user.util

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

/**
 * Shows the show/hide-password icon of the layout only while its field holds text.
 */
class PasswordToggleTextWatcher(private val textInputLayout: TextInputLayout) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // For example, deleting the last character hides the icon, and typing one character shows
        // it again.
        textInputLayout.endIconMode = if (s.isNullOrEmpty()) TextInputLayout.END_ICON_NONE
        else TextInputLayout.END_ICON_PASSWORD_TOGGLE
    }
}
