package app.auth.model;

import kotlin.jvm.internal.Intrinsics;
import strings.HashUtils;
public final class SignInParams {
    public final boolean confirmPwd;
    public final String email;

    public final String password;

    public SignInParams(String str, String str2, boolean z) {
        Intrinsics.checkNotNullParameter(str, "email");
        Intrinsics.checkNotNullParameter(str2, "password");
        this.email = str;
        this.password = str2;
        this.confirmPwd = z;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignInParams)) {
            return false;
        }
        SignInParams signInParams = (SignInParams) obj;
        if (!Intrinsics.areEqual(this.email, signInParams.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, signInParams.password)) {
            return false;
        }
        return this.confirmPwd == signInParams.confirmPwd;
    }

    /**
     * Covers email, password and confirmPwd, the same fields equals compares. Change both methods
     * together.
     */
    public int hashCode() {
        return Boolean.hashCode(this.confirmPwd)
                + strings.HashUtils.hash(this.password, this.email.hashCode() * 31, 31);
    }

    public String toString() {
        return HashUtils.appendField(
                new StringBuilder("SignInParams(email=").append(this.email).append(", password=").append(this.password)
                        .append(", confirmPwd="),
                this.confirmPwd, ")");
    }
}
