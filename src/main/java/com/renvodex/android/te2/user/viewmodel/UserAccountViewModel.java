/*
 * Account form view model on BaseFormViewModel that adds an editable flag and eases validation. A
 * profile with no email counts as a social account and needs only valid first and last names. The
 * password shown is a placeholder resource, and the password passes validation whenever the form
 * is editable.
 */
package com.renvodex.android.te2.user.viewmodel;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvodex.android.te2.user.R;
import com.renvodex.android.te2.user.model.UserProfile;

@SuppressWarnings({"WeakerAccess", "unused"})
public class UserAccountViewModel extends BaseFormViewModel {

    private boolean isFormEditable = false;

    public UserAccountViewModel(UserProfile userProfile, @NonNull Resources resources) {
        super(userProfile, resources);
    }

    public void setFormEditable(boolean formEditable) {
        isFormEditable = formEditable;
    }

    public boolean isFormEditable() {
        return isFormEditable;
    }

    // basically determines whether the user info came from
    // a social login or if we should expect email/pw fields populated
    public boolean isSocialAccount() {
        // Null and empty email both count, since TextUtils.isEmpty treats null as empty.
        return TextUtils.isEmpty(getUserProfile().getEmail());
    }

    @Override
    public boolean hasValidFields() {
        if (isSocialAccount()) {
            return isValidFirstName() && isValidLastName();
        }
        return super.hasValidFields();
    }

    public String getTitle() {
        // Example: first name "Sam" gives "Sam."; a null or empty first name gives an empty title.
        if (TextUtils.isEmpty(getUserProfile().getFirstName())) {
            return "";
        }
        return getUserProfile().getFirstName() + ".";
    }

    @Override
    public String getPassword() {
        // Returns placeholder text from resources, not a stored password.
        return getResources().getString(R.string.password_placeholder);
    }

    @Override
    public boolean isValidPassword() {
        // When the form is editable the base check is not evaluated at all.
        return isFormEditable || super.isValidPassword();
    }
}
