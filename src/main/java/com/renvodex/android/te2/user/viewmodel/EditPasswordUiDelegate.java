package com.renvodex.android.te2.user.viewmodel;

import android.view.View;

public interface EditPasswordUiDelegate {

    void onResetPasswordClick(View view);

    void onForgotPasswordClick(View view);

    void onUpNavigation();

    /**
     * Notifies this ui delegate that it is no longer needed
     */
    void suspend();
}
