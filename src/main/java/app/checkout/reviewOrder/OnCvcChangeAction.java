/*
 * Action carrying the CVC text as typed. Equality and hash come from that string alone, so two
 * events with the same text are equal.
 */
package app.checkout.reviewOrder;

import kotlin.jvm.internal.Intrinsics;

public final class OnCvcChangeAction extends ReviewOrderAction {
    public final String cvc;

    public OnCvcChangeAction(String cvc) {
        super();
        // Rejecting null at construction lets hashCode call cvc.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(cvc, "cvc");
        this.cvc = cvc;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnCvcChangeAction)) {
            return false;
        }
        if (Intrinsics.areEqual(this.cvc, ((OnCvcChangeAction) other).cvc)) {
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
        return strings.HashUtils.appendField(new StringBuilder("OnCvcChange(cvc="), this.cvc, ")");
    }
}
