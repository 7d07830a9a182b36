package com.renvodex.android.te2.user.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Custom derivative of the Password Text View so that the form has a greater degree of control over how to handle errors
 * <p>
 * At present the only feature in here is the hook into setError() so that we can control when errors are displayed
 * by the parent form. This should be used ONLY with form input elements.
 */
public class FormPasswordTextInputLayout extends PasswordTextInputLayout {
    public FormPasswordTextInputLayout(Context context) {
        super(context);
    }

    public FormPasswordTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Errors are not displayed while the edit text has focus, i.e. while the form is being edited.
     */
    @Override
    public void setError(CharSequence error) {
        // Without an attached EditText there is no focus to check, so the error is dropped.
        if (getEditText() == null) return;

        // While the user is typing, the error is switched off rather than shown; it appears only
        // once focus has left the field and setError is called again.
        if (getEditText().hasFocus()) {
            setErrorEnabled(false);
        } else {
            super.setError(error);
        }
    }
}
