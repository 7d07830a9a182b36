package com.renvodex.android.te2.user.view;

import android.content.Context;
import android.util.AttributeSet;

import com.renvodex.te2.core.form.FormTextInputLayout;

/**
 * Form input layout of a password field: its end icon shows or hides the password.
 */
public class PasswordTextInputLayout extends FormTextInputLayout {
    public PasswordTextInputLayout(Context context) {
        super(context);
        setEndIconMode(END_ICON_PASSWORD_TOGGLE);
    }

    public PasswordTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEndIconMode(END_ICON_PASSWORD_TOGGLE);
    }
}
