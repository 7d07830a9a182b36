/*
 * Action asking for the given CVC text to be validated; equality and hash come from the cvc
 * string.
 */
package app.checkout.reviewOrder;

import kotlin.jvm.internal.Intrinsics;

public final class ValidateCvcAction extends ReviewOrderAction {
    public final String cvc;

    public ValidateCvcAction(String cvc) {
        // cvc is not null-checked. A null cvc still works with equals, but hashCode would throw
        // NullPointerException.
        this.cvc = cvc;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidateCvcAction)) {
            return false;
        }
        if (Intrinsics.areEqual(this.cvc, ((ValidateCvcAction) other).cvc)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.cvc.hashCode();
    }

    @Override
    public final String toString() {
        return strings.HashUtils.appendField(new StringBuilder("ValidateCvc(cvc="), this.cvc, ")");
    }
}
