/*
 * Base for the account verification screens: it fixes the email when built and leaves the title,
 * description and button text to each subclass.
 */
package com.renvodex.android.te2.user.viewmodel;

import com.renvodex.android.te2.user.base.BaseViewModel;

public abstract class AccountVerificationViewModel extends BaseViewModel {

    private final String email;

    public AccountVerificationViewModel(String email) {
        this.email = email;
    }

    public final String getEmail() {
        return email;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getButtonText();

}
