/*
 * Gives the verification step where a code has been sent its title, description and submit label,
 * each read from string resources through the inherited context, and holds the code the user
 * types.
 */
package com.renvodex.android.te2.user.viewmodel;

import com.renvodex.android.te2.user.R;

public class AccountVerificationCodeEntryViewModel extends AccountVerificationViewModel {

    /**
     * Null until setVerificationCode is called; no format or length check is made here.
     */
    private String verificationCode;

    public AccountVerificationCodeEntryViewModel(String email) {
        super(email);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.te2_user_sent);
    }

    @Override
    public String getDescription() {
        return getContext().getString(R.string.te2_user_account_verification_send_code_description);
    }

    @Override
    public String getButtonText() {
        return getContext().getString(R.string.submit);
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
