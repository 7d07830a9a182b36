/*
 * Collects a registration form: first and last name, email, optional birthday and phone number,
 * password, and two consent flags. The only constructor always sets both flags to false, so its
 * instances differ only in the six string fields. equals, hashCode and toString still cover all
 * eight fields.
 */
package app.auth.model;

import kotlin.jvm.internal.Intrinsics;
import strings.HashUtils;

public final class SignUpParams {
    public final String birthday;
    public final String email;
    public final String firstName;
    public final String lastName;

    public final String password;
    public final String phoneNumber;
    public final boolean receiveNewsletters;
    public final boolean receivePromotionalSms;

    public SignUpParams(String firstName, String lastName, String email, String birthday, String password, String phoneNumber) {
        // First name, last name, email and password must be non-null. Birthday and phone number
        // may be null, and equals compares them with the null-aware Intrinsics.areEqual.
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.birthday = birthday;
        this.password = password;
        this.phoneNumber = phoneNumber;
        // Neither flag is a constructor parameter, so an instance made here cannot opt in to
        // newsletters or promotional SMS.
        this.receiveNewsletters = false;
        this.receivePromotionalSms = false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignUpParams)) {
            return false;
        }
        SignUpParams signUpParams = (SignUpParams) other;
        if (!Intrinsics.areEqual(this.firstName, signUpParams.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, signUpParams.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, signUpParams.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthday, signUpParams.birthday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, signUpParams.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, signUpParams.phoneNumber)) {
            return false;
        }
        if (this.receiveNewsletters != signUpParams.receiveNewsletters) {
            return false;
        }
        return this.receivePromotionalSms == signUpParams.receivePromotionalSms;
    }

    public int hashCode() {
        // Seeds the chain with the first name hash times 31. It threads the running value through
        // HashUtils.hash for last name, email, birthday and password, in that order, each with
        // factor 31.
        int combined = strings.HashUtils.hash(this.password,
                        strings.HashUtils.hash(this.birthday,
                                strings.HashUtils.hash(this.email,
                                        strings.HashUtils.hash(this.lastName, this.firstName.hashCode() * 31,
                                                31),
                                        31),
                                31),
                        31);
        // A null phone number adds 0. That sum is multiplied by 31 and passed with the newsletter
        // flag, and the SMS flag's Boolean hash is added last.
        String str = this.phoneNumber;
        return Boolean.hashCode(this.receivePromotionalSms) + strings.HashUtils.hash(this.receiveNewsletters,
                (combined + (str == null ? 0 : str.hashCode())) * 31,
                31);
    }

    public String toString() {
        // Appends every field in constructor order, then the two flags. The SMS flag and closing
        // parenthesis go through HashUtils.appendField.
        return HashUtils.appendField(
                new StringBuilder("SignUpParams(firstName=").append(this.firstName).append(", lastName=")
                        .append(this.lastName).append(", email=").append(this.email).append(", birthday=")
                        .append(this.birthday).append(", password=").append(this.password)
                        .append(", phoneNumber=").append(this.phoneNumber)
                        .append(", receiveNewsletters=").append(this.receiveNewsletters)
                        .append(", receivePromotionalSms="),
                this.receivePromotionalSms, ")");
    }
}
