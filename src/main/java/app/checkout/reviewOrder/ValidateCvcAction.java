package app.checkout.reviewOrder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Unlike the other actions, this constructor does not reject null. A null CVC makes hashCode
 * throw, while equals still works.
 */
public final class ValidateCvcAction extends ReviewOrderAction {
    public final String cvc;

    public ValidateCvcAction(String str) {
        this.cvc = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidateCvcAction)) {
            return false;
        }
        if (Intrinsics.areEqual(this.cvc, ((ValidateCvcAction) obj).cvc)) {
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
