/*
 * Reports a sign-in outcome: whether the user is signed in, which AuthStep is needed next if any,
 * an optional message and a required cuid string. Equality and hash cover all four fields. The
 * step and message may be null, while cuid may not.
 */
package app.auth.model;

import kotlin.jvm.internal.Intrinsics;
import strings.HashUtils;

public final class SignInResult {
    public final AuthStep needNextStep;

    public final boolean isSignedIn;

    public final String cuid;
    public final String message;

    public SignInResult(boolean isSignedIn, AuthStep authStep, String message, String cuid) {
        // Only cuid is checked, so a null step or message is accepted and contributes 0 in
        // hashCode.
        Intrinsics.checkNotNullParameter(cuid, "cuid");
        this.isSignedIn = isSignedIn;
        this.needNextStep = authStep;
        this.message = message;
        this.cuid = cuid;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignInResult)) {
            return false;
        }
        SignInResult signInResult = (SignInResult) other;
        if (this.isSignedIn != signInResult.isSignedIn) {
            return false;
        }
        // Enum constants are singletons, so comparing references is enough for the step.
        if (this.needNextStep != signInResult.needNextStep) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, signInResult.message)) {
            return false;
        }
        return Intrinsics.areEqual(this.cuid, signInResult.cuid);
    }

    public int hashCode() {
        int hashCode = Boolean.hashCode(this.isSignedIn) * 31;
        AuthStep authStep = this.needNextStep;
        int i = 0;
        int hashCode2 =
            (hashCode + (authStep == null ? 0 : authStep.hashCode())) * 31;
        String str = this.message;
        if (str != null) {
            i = str.hashCode();
        }
        // Each field folds in as h * 31 + field hash, in field order. cuid comes last and is not
        // multiplied.
        return this.cuid.hashCode() + ((hashCode2 + i) * 31);
    }

    public String toString() {
        return HashUtils.appendField(
                new StringBuilder("SignInResult(isSignedIn=").append(this.isSignedIn).append(", needNextStep=")
                        .append(this.needNextStep).append(", message=").append(this.message).append(", cuid="),
                this.cuid, ")");
    }

    // Bits of mask mark which arguments take their default values.
    public SignInResult(boolean isSignedIn, AuthStep authStep, String message, String cuid, int mask) {
        // Bit 1 is never read, so isSignedIn always comes from its argument. For example, mask = 6 nulls the
        // step and message and keeps cuid. Bit 8 replaces cuid with an empty string.
        this(isSignedIn, (mask & 2) != 0 ? null : authStep, (mask & 4) != 0 ? null : message, (mask & 8) != 0 ? "" : cuid);
    }
}
