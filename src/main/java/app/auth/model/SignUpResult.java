/*
 * Describes a sign-up outcome as a completion flag, an optional error text and a flag for a
 * further step. The only constructor takes a default mask, so each field can fall back to false or
 * null instead of its argument.
 */
package app.auth.model;

import kotlin.jvm.internal.Intrinsics;
import strings.HashUtils;

public final class SignUpResult {
    public final String error;

    public final boolean isCompleted;
    public final boolean needNextStep;

    // Bits of mask mark which arguments take their default values.
    public SignUpResult(boolean isCompleted, String error, boolean needNextStep, int mask) {
        // For example, mask = 7 ignores every argument and yields false, null, false.
        this.isCompleted = (mask & 1) != 0 ? false : isCompleted;
        this.error = (mask & 2) != 0 ? null : error;
        this.needNextStep = (mask & 4) != 0 ? false : needNextStep;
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
        // Intrinsics.areEqual treats two null errors as equal, so results without an error compare
        // on the flags alone.
        if (!Intrinsics.areEqual(this.error, signUpResult.error)) {
            return false;
        }
        return this.needNextStep == signUpResult.needNextStep;
    }

    public int hashCode() {
        // A null error contributes 0. For (true, null, false) the hash is (1231 * 31 + 0) * 31 +
        // 1237 = 1184228.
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
