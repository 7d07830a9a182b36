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

    /**
     * birthday and phoneNumber may be null. Both opt-in flags always start false through this
     * constructor.
     */
    public SignUpParams(String str, String str2, String str3, String str4, String str5, String str6) {
        Intrinsics.checkNotNullParameter(str, "firstName");
        Intrinsics.checkNotNullParameter(str2, "lastName");
        Intrinsics.checkNotNullParameter(str3, "email");
        Intrinsics.checkNotNullParameter(str5, "password");
        this.firstName = str;
        this.lastName = str2;
        this.email = str3;
        this.birthday = str4;
        this.password = str5;
        this.phoneNumber = str6;
        this.receiveNewsletters = false;
        this.receivePromotionalSms = false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignUpParams)) {
            return false;
        }
        SignUpParams signUpParams = (SignUpParams) obj;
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

    /**
     * Fields are chained with multiplier 31, starting from firstName in declaration order. A null
     * phoneNumber adds 0, and the two flags are folded in last.
     */
    public int hashCode() {
        int combined = strings.HashUtils.hash(this.password,
                        strings.HashUtils.hash(this.birthday,
                                strings.HashUtils.hash(this.email,
                                        strings.HashUtils.hash(this.lastName, this.firstName.hashCode() * 31,
                                                31),
                                        31),
                                31),
                        31);
        String str = this.phoneNumber;
        return Boolean.hashCode(this.receivePromotionalSms) + strings.HashUtils.hash(this.receiveNewsletters,
                (combined + (str == null ? 0 : str.hashCode())) * 31,
                31);
    }

    public String toString() {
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
