/*
 * Pay action that asks for a stored payment method to be deleted; it wraps that method and
 * compares, hashes and prints by it alone.
 */
package pay;

import com.adyen.checkout.components.model.paymentmethods.StoredPaymentMethod;

import kotlin.jvm.internal.Intrinsics;

public final class DeletePaymentMethod extends PayAction {
    public final StoredPaymentMethod paymentMethod;

    public DeletePaymentMethod(StoredPaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class is final, so only another DeletePaymentMethod can match, never an
        // EditPaymentMethod for the same method.
        if (!(o instanceof DeletePaymentMethod)) {
            return false;
        }
        DeletePaymentMethod other = (DeletePaymentMethod) o;
        // Intrinsics.areEqual counts two nulls as equal and otherwise uses
        // StoredPaymentMethod.equals.
        if (!Intrinsics.areEqual(paymentMethod, other.paymentMethod)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return paymentMethod.hashCode();
    }

    @Override
    public final String toString() {
        return "DeletePaymentMethod(paymentMethod=" + paymentMethod + ")";
    }
}
