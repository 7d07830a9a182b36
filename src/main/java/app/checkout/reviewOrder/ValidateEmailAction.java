package app.checkout.reviewOrder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Requests validation of the given email. Null is rejected up front.
 */
public final class ValidateEmailAction extends ReviewOrderAction {
    public final String email;

    public ValidateEmailAction(String str) {
        super();
        Intrinsics.checkNotNullParameter(str, "email");
        this.email = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidateEmailAction)) {
            return false;
        }
        if (Intrinsics.areEqual(this.email, ((ValidateEmailAction) obj).email)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("ValidateEmail(email="), this.email, ")");
    }
}
