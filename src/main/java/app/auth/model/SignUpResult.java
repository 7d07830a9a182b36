package app.auth.model;

import kotlin.jvm.internal.Intrinsics;
import strings.HashUtils;

public final class SignUpResult {
    public final String error;

    public final boolean isCompleted;
    public final boolean needNextStep;

    // Bits of i mark which arguments take their default values.
    public SignUpResult(boolean z, String str, boolean z2, int i) {
        // For example, i = 7 ignores every argument and yields false, null, false.
        this.isCompleted = (i & 1) != 0 ? false : z;
        this.error = (i & 2) != 0 ? null : str;
        this.needNextStep = (i & 4) != 0 ? false : z2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignUpResult)) {
            return false;
        }
        SignUpResult signUpResult = (SignUpResult) other;
        if (this.isCompleted != signUpResult.isCompleted) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, signUpResult.error)) {
            return false;
        }
        return this.needNextStep == signUpResult.needNextStep;
    }

    public int hashCode() {
        int hashCode = Boolean.hashCode(this.isCompleted) * 31;
        String str = this.error;
        int i = 0;
        if (str != null) {
            i = str.hashCode();
        }
        return Boolean.hashCode(this.needNextStep) + ((hashCode + i) * 31);
    }

    public String toString() {
        return HashUtils.appendField(
                new StringBuilder("SignUpResult(isCompleted=").append(this.isCompleted).append(", error=")
                        .append(this.error).append(", needNextStep="),
                this.needNextStep, ")");
    }
}
