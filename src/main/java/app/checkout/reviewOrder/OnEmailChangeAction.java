/*
 * Action carrying the email text as typed. Equality and hash depend only on that string, so two
 * events with identical text compare equal.
 */
package app.checkout.reviewOrder;

import kotlin.jvm.internal.Intrinsics;

public final class OnEmailChangeAction extends ReviewOrderAction {
    public final String email;

    public OnEmailChangeAction(String email) {
        super();
        // Null is rejected at construction, which lets hashCode call email.hashCode() with no null
        // guard.
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnEmailChangeAction)) {
            return false;
        }
        if (Intrinsics.areEqual(this.email, ((OnEmailChangeAction) other).email)) {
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
        return strings.HashUtils.appendField(new StringBuilder("OnEmailChange(email="), this.email, ")");
    }
}
