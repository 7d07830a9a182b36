/*
 * Pay action that asks for a stored payment method to be edited; it has the same shape as
 * DeletePaymentMethod but is a separate type, so the two never compare equal.
 */
package pay;

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod;

import kotlin.jvm.internal.Intrinsics;

public final class EditPaymentMethod extends PayAction {
    public final StoredPaymentMethod paymentMethod;

    public EditPaymentMethod(StoredPaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final boolean equals(Object o) {
        if (this== o) {
            return true;
        }
        // Equal only to another EditPaymentMethod whose wrapped method matches under
        // Intrinsics.areEqual, where two nulls count as equal.
        if (o instanceof EditPaymentMethod) {
            EditPaymentMethod other = (EditPaymentMethod) o;
            if (Intrinsics.areEqual(this.paymentMethod, other.paymentMethod)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.paymentMethod.hashCode();
    }

    @Override
    public final String toString() {
        return "EditPaymentMethod(paymentMethod=" + this.paymentMethod + ")";
    }
}
