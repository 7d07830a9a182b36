/*
 * Carries the email, password and confirmation flag for a sign-in request, with value equality
 * over all three fields.
 */
package app.auth.model;

import kotlin.jvm.internal.Intrinsics;
import strings.HashUtils;
public final class SignInParams {
    public final boolean confirmPwd;
    public final String email;

    public final String password;

    public SignInParams(String email, String password, boolean confirmPwd) {
        // Email and password must be non-null, and a null throws before any field is set. This
        // lets hashCode dereference email without a check.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        this.email = email;
        this.password = password;
        this.confirmPwd = confirmPwd;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignInParams)) {
            return false;
        }
        SignInParams signInParams = (SignInParams) other;
        if (!Intrinsics.areEqual(this.email, signInParams.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, signInParams.password)) {
            return false;
        }
        return this.confirmPwd == signInParams.confirmPwd;
    }

    public int hashCode() {
        // Seeds the chain with the email hash times 31 and passes it through HashUtils.hash with
        // the password and factor 31. The confirmation flag's Boolean hash is added last.
        return Boolean.hashCode(this.confirmPwd)
                + strings.HashUtils.hash(this.password, this.email.hashCode() * 31, 31);
    }

    public String toString() {
        // Appends the fields in constructor order and hands the flag and closing parenthesis to
        // HashUtils.appendField.
        return HashUtils.appendField(
                new StringBuilder("SignInParams(email=").append(this.email).append(", password=").append(this.password)
                        .append(", confirmPwd="),
                this.confirmPwd, ")");
    }
}
