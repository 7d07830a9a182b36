/*
 * Action asking for the given email text to be validated; FocusChangeHandler sends it when the
 * email field loses focus. Equality and hash come from the email string.
 */
package app.checkout.reviewOrder;

import kotlin.jvm.internal.Intrinsics;

public final class ValidateEmailAction extends ReviewOrderAction {
    public final String email;

    public ValidateEmailAction(String email) {
        super();
        // Null is rejected here, so hashCode can call email.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidateEmailAction)) {
            return false;
        }
        if (Intrinsics.areEqual(this.email, ((ValidateEmailAction) other).email)) {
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
