/*
 * Gives the welcome step of account verification its texts, reading each string resource again on
 * every call through the inherited context, so no text is cached; the email only goes up to the
 * base class.
 */
package com.renvodex.android.te2.user.viewmodel;

import com.renvodex.android.te2.user.R;

public class AccountVerificationWelcomeViewModel extends AccountVerificationViewModel {

    public AccountVerificationWelcomeViewModel(String email) {
        super(email);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.te2_user_welcome);
    }

    @Override
    public String getDescription() {
        return getContext().getString(R.string.te2_user_account_verification_welcome_description);
    }

    @Override
    public String getButtonText() {
        return getContext().getString(R.string.te2_user_send_code);
    }

}
