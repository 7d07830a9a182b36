/*
 * Verification event carrying the code text as typed. The constructor throws on a null code, and
 * two events are equal when their code strings are equal.
 */
package app.verification;

import kotlin.jvm.internal.Intrinsics;

public final class OnCodeChange extends VerificationEvent {
    public final String code;

    public OnCodeChange(String code) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnCodeChange)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.code, ((OnCodeChange) other).code)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // String hash of the code, consistent with equals, so events with identical text share a
        // hash.
        return this.code.hashCode();
    }

    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("OnCodeChange(code="), this.code, ")");
    }
}
